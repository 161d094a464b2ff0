package ir.lorlevio.hokm

import android.animation.Animator

// Cancels the animator when invoked with a completion cause.
internal class AnimatorCanceller(private val an: Animator) : Function1<Throwable?, Unit> {
    /**
     * err is ignored, so the animator is cancelled on normal completion (null) too.
     */
    override fun invoke(err: Throwable?) {
        cancelAnimator(err)
    }

    fun cancelAnimator(err: Throwable?) {
        an.cancel()
    }
}
