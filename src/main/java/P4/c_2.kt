package P4

/** Receives one reply of a channel call. */
interface c_2<T> {
    fun f(message: T)
}
