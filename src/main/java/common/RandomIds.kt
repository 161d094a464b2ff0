package common

import kotlin.random.Random

/** Game codes: five digits, 11111 to 99999, as the join dialog takes them. */
object RandomIds {
    fun next(): Int = Random.nextInt(11111, 100000)
}
