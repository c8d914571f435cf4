package privavik

import com.rennevik.mypersepolis.model.privaVik.PrivaVikDay
import com.rennevik.mypersepolis.model.privaVik.PrivaVikHour

/** Told when a day of the PrivaVik day list is tapped. */
interface PrivaVikDayListener {
    fun selectDay(day: PrivaVikDay)
}

/** Told when an hour of the PrivaVik hour list is tapped. */
interface PrivaVikHourListener {
    fun selectHour(hour: PrivaVikHour)
}
