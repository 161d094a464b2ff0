package common

import android.media.AudioManager
import android.media.ToneGenerator
import app.calvotor.text.Preferences

/** The turn cue: a short tone when it is the player's turn, silent while sound effects are off. */
object TurnNotifier {
    private var tone: ToneGenerator? = null

    fun notifyTurn(direction: Int) {
        if (Preferences.sfxMuted) return
        val generator = tone ?: ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME / 2).also { tone = it }
        generator.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
    }
}
