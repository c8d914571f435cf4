/*
 * Stand-in for the app's HTTP server, which is not available here. It does the real work of every
 * ApiService endpoint on in-memory state (users, one-time codes, tokens, edits, uploads, PrivaVik
 * days/hours/bookings, plans, purchases) and listens on 127.0.0.1 at a free port, serving each
 * endpoint under /api/<name> like the app's Retrofit base URL. Uploaded files are served back
 * under /api/files/<name>. Billing is not done here: sub-check answers "not subscribed" unless a
 * test calls setSubscribed, and no purchase is ever marked paid.
 */
package server

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.buffer
import okio.source
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class AppServerStandIn {

    data class Upload(
        val phone: String,
        val part: String,
        val name: String?,
        val type: String?,
        val fileName: String,
        val size: Long,
        val videoId: Int? = null
    )

    data class Purchase(val phone: String, val planId: Int, val trackingNumber: String, val paid: Boolean = false)

    private class HttpError(val code: Int, message: String) : Exception(message)
    private class Part(val name: String?, val fileName: String?, val bytes: ByteArray)
    private class Code(val code: String, val sentAt: Long, var used: Boolean = false)
    private class Day(val id: Int, val date: String)
    private class Hour(val id: Int, val dayId: Int, val time: String, var capacity: Int)
    private class Booking(val dayId: Int, val hourId: Int, val trackingNumber: Long)
    private class Plan(val id: Int, val name: String, val days: Int, val price: String, val type: Int, val code: String)

    private val gson = GsonBuilder().serializeNulls().create()
    private val random = SecureRandom()
    private lateinit var server: HttpServer

    private val users = LinkedHashMap<String, MutableMap<String, Any?>>() // phone -> fields by JSON key
    private val codes = HashMap<String, Code>() // phone -> last code sent
    private val tokens = HashMap<String, String>() // token -> phone
    private val subscribedUntil = HashMap<String, Instant>() // phone -> expiry, set by tests only
    private val videos = ArrayList<MutableMap<String, Any?>>()
    private val files = HashMap<String, ByteArray>()
    private val bookings = HashMap<String, Booking>() // phone -> booking
    private val uploadList = ArrayList<Upload>()
    private val purchaseList = ArrayList<Purchase>()
    private var nextId = 1
    private var nextTracking = 100_000_001L

    private val days = listOf(Day(1, "1404/07/12"), Day(2, "1404/07/13"), Day(3, "1404/07/14"))
    private val hours = days.flatMap { day ->
        listOf("10:00", "14:00", "18:00").mapIndexed { i, time -> Hour(day.id * 10 + i + 1, day.id, time, 5) }
    }
    private val plans = listOf(
        Plan(1, "Monthly service", 30, "500000", 1, "S30"),
        Plan(2, "Quarterly service", 90, "1300000", 1, "S90"),
        Plan(3, "Monthly training", 30, "400000", 2, "E30"),
        Plan(4, "Quarterly training", 90, "1000000", 2, "E90")
    )
    private val methods = mapOf(
        "anlogin" to "POST", "otp-check" to "POST", "user" to "GET", "useredit" to "POST",
        "event-date" to "GET", "event-time" to "POST", "event-submit" to "POST", "uploadvideo" to "POST",
        "getpackapi" to "GET", "buypackapp" to "POST", "sub-check" to "GET"
    )
    private val editableFields = setOf(
        "name", "family", "email", "na_code", "br_date", "ghad", "vazn", "team", "fo_post", "masdomiat", "addres"
    )

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"
    val uploads: List<Upload> @Synchronized get() = uploadList.toList()
    val purchases: List<Purchase> @Synchronized get() = purchaseList.toList()

    fun start(): AppServerStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { handle(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** The stand-in's time in milliseconds; a test may move it on. */
    var clock: () -> Long = System::currentTimeMillis

    @Synchronized
    fun lastCode(phone: String): String? = codes[phone]?.code

    @Synchronized
    fun user(phone: String): Map<String, Any?>? = users[phone]?.toMap()

    @Synchronized
    fun setSubscribed(phone: String, subscribed: Boolean) {
        subscribedUntil.remove(phone)
        if (subscribed) subscribedUntil[phone] = Instant.now().plusSeconds(30L * 24 * 3600)
    }

    /** Sets fields that only the server's side writes (rates, counts, position), as its staff do. */
    @Synchronized
    fun updateUser(phone: String, fields: Map<String, Any?>) = users.getValue(phone).putAll(fields)

    @Synchronized
    fun addVideoArgument(videoId: Int, argument: String, point: String) {
        val video = requireNotNull(videos.firstOrNull { it["id"] == videoId }) { "no video $videoId" }
        @Suppress("UNCHECKED_CAST")
        val arguments = video["videos_argument"] as MutableList<Map<String, Any?>>
        arguments += mapOf("argument_id" to nextId++, "video_id" to videoId, "argument" to argument, "point" to point)
    }

    @Synchronized
    fun setCapacity(hourId: Int, capacity: Int) {
        requireNotNull(hours.firstOrNull { it.id == hourId }) { "no hour $hourId" }.capacity = capacity
    }

    private fun handle(exchange: HttpExchange) {
        val (code, body) = try {
            200 to synchronized(this) { route(exchange) }
        } catch (e: HttpError) {
            e.code to mapOf("status" to 0, "message" to e.message)
        } catch (e: Exception) {
            500 to mapOf("status" to 0, "message" to e.toString())
        }
        val bytes = body as? ByteArray ?: gson.toJson(body).toByteArray()
        val type = if (body is ByteArray) "application/octet-stream" else "application/json; charset=utf-8"
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Any {
        val path = exchange.requestURI.path
        if (!path.startsWith("/api/")) fail(404, "not found")
        val name = path.removePrefix("/api/")
        if (name.startsWith("files/") && exchange.requestMethod == "GET") {
            return files[name.removePrefix("files/")] ?: fail(404, "not found")
        }
        val method = methods[name] ?: fail(404, "not found")
        if (exchange.requestMethod != method) fail(405, "use $method")
        if (name == "anlogin") return sendCode(fields(exchange))
        if (name == "otp-check") return checkCode(fields(exchange))

        val phone = exchange.requestHeaders.getFirst("Authorization")
            ?.takeIf { it.startsWith("Bearer ") }?.let { tokens[it.removePrefix("Bearer ")] }
            ?: fail(401, "unauthorized")
        val user = users.getValue(phone)
        return when (name) {
            "user" -> mapOf(
                "user" to user,
                "users_video" to videos.filter { it["user_id"] == user["id"] },
                "subscription" to subscriptionsOf(phone),
                "appver" to "1.0"
            )
            "useredit" -> editUser(exchange, phone, user)
            "event-date" -> eventDays(phone)
            "event-time" -> eventHours(fields(exchange))
            "event-submit" -> submitEvent(fields(exchange), phone)
            "uploadvideo" -> uploadVideo(exchange, phone, user)
            "getpackapi" -> plans.map {
                mapOf("id" to it.id, "name" to it.name, "days_added" to it.days.toString(),
                    "price" to it.price, "type" to it.type, "cod" to it.code)
            }
            "buypackapp" -> buyPlan(fields(exchange), phone, user)
            else -> mapOf("status" to 1, "sub_status" to subscribedUntil.containsKey(phone)) // sub-check
        }
    }

    private fun sendCode(form: Map<String, String>): Any {
        val phone = form["phone"]?.takeIf { it.isNotBlank() } ?: fail(400, "phone is required")
        val user = users.getOrPut(phone) { newUser(phone) }
        val registered = !(user["name"] as String?).isNullOrBlank() && !(user["family"] as String?).isNullOrBlank()
        val now = clock()
        val last = codes[phone]
        if (last != null && now - last.sentAt < 2 * 60_000) {
            return mapOf("otp_send" to false, "is_register" to registered, "status" to "wait two minutes")
        }
        val code = (10_000 + random.nextInt(90_000)).toString()
        codes[phone] = Code(code, now)
        println("AppServerStandIn: one-time code for $phone is $code")
        return mapOf("otp_send" to true, "is_register" to registered, "status" to "ok")
    }

    private fun checkCode(form: Map<String, String>): Any {
        val phone = form["phone"]
        val sent = phone?.let { codes[it] }
        if (sent == null || sent.used || sent.code != form["otp"]) fail(400, "wrong code")
        sent.used = true
        users.getValue(phone)["phone_verify"] = 1
        val token = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        tokens[token] = phone
        return mapOf("status" to 1, "message" to "code accepted", "token" to token)
    }

    private fun editUser(exchange: HttpExchange, phone: String, user: MutableMap<String, Any?>): Any {
        val parts = multipart(exchange)
        if (parts != null) {
            val file = parts.firstOrNull { it.name == "pic" || it.name == "doc" } ?: fail(400, "pic or doc is required")
            if (file.bytes.isEmpty()) fail(400, "empty file")
            user[file.name!!] = store(phone, file, null, null, null)
        } else {
            val form = form(exchange) ?: fail(400, "form or multipart body required")
            val changes = form.filterKeys { it in editableFields }.mapValues { (key, value) ->
                if (key == "ghad" || key == "vazn") value.toIntOrNull() ?: fail(400, "$key must be a number") else value
            }
            user.putAll(changes)
        }
        return mapOf("status" to 1, "message" to "profile saved")
    }

    private fun eventDays(phone: String): Any {
        val body = linkedMapOf<String, Any?>(
            "status" to 1,
            "message" to "ok",
            "data" to days.map { mapOf("id" to it.id, "date" to it.date, "is_active" to 1, "group_id" to "1") }
        )
        bookings[phone]?.let { booking ->
            body["date"] = days.first { it.id == booking.dayId }.date
            body["time"] = hours.first { it.id == booking.hourId }.time
            body["traking_number"] = booking.trackingNumber.toString()
        }
        return body
    }

    private fun eventHours(form: Map<String, String>): Any {
        val dayId = form["date_id"]?.toIntOrNull()
        if (days.none { it.id == dayId }) fail(400, "unknown day")
        return hours.filter { it.dayId == dayId }.map {
            mapOf("id" to it.id, "date_id" to it.dayId, "time" to it.time, "group_id" to 1,
                "capacity" to it.capacity, "is_active" to if (it.capacity > 0) 1 else 0)
        }
    }

    private fun submitEvent(form: Map<String, String>, phone: String): Any {
        val dayId = form["date"]?.toIntOrNull()
        val hour = hours.firstOrNull { it.id == form["time"]?.toIntOrNull() && it.dayId == dayId }
            ?: fail(400, "this hour is not on that day")
        if (hour.capacity <= 0) fail(400, "this hour is full")
        hour.capacity--
        val booking = Booking(hour.dayId, hour.id, nextTracking++)
        bookings[phone] = booking
        return mapOf("status" to 1, "message" to "booked", "traking_number" to booking.trackingNumber)
    }

    private fun uploadVideo(exchange: HttpExchange, phone: String, user: Map<String, Any?>): Any {
        val parts = multipart(exchange) ?: fail(400, "multipart body required")
        val file = parts.firstOrNull { it.name == "video" && it.fileName != null } ?: fail(400, "video file is required")
        if (file.bytes.isEmpty()) fail(400, "video file is empty")
        val name = parts.firstOrNull { it.name == "name" }?.bytes?.toString(Charsets.UTF_8)
        val type = parts.firstOrNull { it.name == "type" }?.bytes?.toString(Charsets.UTF_8)
        val typeId = type?.toIntOrNull() ?: fail(400, "type must be a number")
        val id = nextId++
        videos += linkedMapOf(
            "id" to id,
            "user_id" to user["id"],
            "created_at" to CREATED_AT.format(Instant.now()),
            "name" to name,
            "type" to typeId,
            "status" to 0,
            "cate_id" to typeId,
            "url" to store(phone, file, name, type, id),
            "description" to null,
            "thumbnail" to null,
            "videos_argument" to mutableListOf<Map<String, Any?>>()
        )
        return mapOf("status" to 200, "message" to "video uploaded")
    }

    private fun buyPlan(form: Map<String, String>, phone: String, user: Map<String, Any?>): Any {
        val plan = plans.firstOrNull { it.id == form["pack_id"]?.toIntOrNull() } ?: fail(400, "unknown plan")
        val purchase = Purchase(phone, plan.id, (nextTracking++).toString())
        purchaseList += purchase
        return mapOf("traking" to purchase.trackingNumber, "user_id" to user["id"], "pack_id" to plan.id)
    }

    private fun subscriptionsOf(phone: String): List<Map<String, Any?>> {
        val until = subscribedUntil[phone] ?: return emptyList()
        val plan = plans.first()
        return listOf(mapOf("type" to plan.type, "name" to plan.name, "exp_time" to EXP_TIME.format(until), "is_active" to 1))
    }

    private fun newUser(phone: String): MutableMap<String, Any?> = linkedMapOf(
        "id" to nextId++, "name" to null, "family" to null, "na_code" to null, "br_date" to null,
        "pic" to null, "doc" to null, "phone_verify" to 0, "point" to "0", "position" to null, "level" to null,
        "email" to null, "phone" to phone, "like_count" to 0, "follow_count" to 0,
        "pass" to "0", "malekiat" to "0", "defa" to "0", "deghat" to "0", "diribl" to "0", "shoot" to "0",
        "ghad" to null, "vazn" to null, "team" to null, "fo_post" to null, "masdomiat" to null, "addres" to null
    )

    /** Keeps the file, records the upload and returns the URL it is served at. */
    private fun store(phone: String, file: Part, name: String?, type: String?, videoId: Int?): String {
        val fileName = file.fileName.orEmpty()
        val stored = "${nextId++}-" + fileName.substringAfterLast('/').filter { it.isLetterOrDigit() || it in "._-" }
        files[stored] = file.bytes
        uploadList += Upload(phone, file.name!!, name, type, fileName, file.bytes.size.toLong(), videoId)
        return "${baseUrl}files/$stored"
    }

    private fun contentType(exchange: HttpExchange): MediaType? =
        exchange.requestHeaders.getFirst("Content-Type")?.toMediaTypeOrNull()

    /** The urlencoded form, or null when the body is not one. */
    private fun form(exchange: HttpExchange): Map<String, String>? {
        if (contentType(exchange)?.subtype != "x-www-form-urlencoded") return null
        return exchange.requestBody.readBytes().toString(Charsets.UTF_8).split('&').filter { it.isNotEmpty() }
            .associate { pair ->
                val key = pair.substringBefore('=')
                val value = pair.substringAfter('=', "")
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
    }

    private fun fields(exchange: HttpExchange): Map<String, String> = form(exchange).orEmpty()

    /** The multipart parts, or null when the body is not multipart. */
    private fun multipart(exchange: HttpExchange): List<Part>? {
        val type = contentType(exchange)?.takeIf { it.type == "multipart" } ?: return null
        val boundary = type.parameter("boundary") ?: fail(400, "multipart boundary missing")
        return try {
            MultipartReader(exchange.requestBody.source().buffer(), boundary).use { reader ->
                generateSequence { reader.nextPart() }.map { part ->
                    part.use {
                        val disposition = it.headers["Content-Disposition"].orEmpty()
                        Part(NAME.find(disposition)?.groupValues?.get(1),
                            FILE_NAME.find(disposition)?.groupValues?.get(1), it.body.readByteArray())
                    }
                }.toList()
            }
        } catch (e: IOException) {
            fail(400, "malformed multipart body: ${e.message}")
        }
    }

    private fun fail(code: Int, message: String): Nothing = throw HttpError(code, message)

    private companion object {
        val NAME = Regex("""(?:^|;)\s*name="([^"]*)"""")
        val FILE_NAME = Regex("""filename="([^"]*)"""")
        val CREATED_AT: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC)
        val EXP_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
    }
}
