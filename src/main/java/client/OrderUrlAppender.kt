package client

object OrderUrlAppender : (io.ktor.http.t0, io.ktor.http.t0) -> Unit {

    /**
     * Only the first argument is used; the second is ignored.
     */
    fun appendOrderPath(builder: io.ktor.http.t0, it: io.ktor.http.t0) {
        builder.m("/order")
    }

    override fun invoke(p1: io.ktor.http.t0, p2: io.ktor.http.t0) {
        appendOrderPath(p1, p2)
    }
}
