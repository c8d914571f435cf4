package extras

import androidx.lifecycle.viewmodel.CreationExtras

typealias ModelExtras = CreationExtras

object EmptyModelExtras {
    val instance: CreationExtras = CreationExtras.Empty
}
