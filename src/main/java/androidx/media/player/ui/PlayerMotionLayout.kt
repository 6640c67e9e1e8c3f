package androidx.media.player.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/** The player's MotionLayout: collapsed (mini player) and expanded states. */
open class PlayerMotionLayout(context: Context, attributeSet: AttributeSet?) : MotionLayout(context, attributeSet)
