/*
 * Shows a seconds label over three icons whose alphas run through a five-phase loop. Each phase is
 * a ValueAnimator made by step and lasts a fifth of cycleDuration. When a phase ends without being
 * cancelled it starts the next one, and the fifth starts the first again, so the loop runs from
 * start until stop. stop cancels all five phases and makes each icon transparent, and start calls
 * stop first so that only one phase runs at a time.
 */
package com.renvovia.voyo.views.rewind.yt

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvovia.voyo.R
import com.renvovia.voyo.databinding.YtSecondsViewBinding

/**
 * The seconds a double-tap seek has skipped, under three triangles that light up one after the
 * other while it runs. Pointing right when isForward, left otherwise.
 */
class SecondsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = YtSecondsViewBinding.inflate(LayoutInflater.from(context), this, true)

    val textView: TextView
        get() = binding.tvSeconds

    /** Milliseconds of one full cycle of the three triangles. */
    var cycleDuration: Long = 750L
        set(value) {
            // Each phase gets a fifth of the cycle: 750 ms gives 150 ms a phase. Touching the lazy
            // animators here also creates them.
            firstAnimator.duration = value / 5
            secondAnimator.duration = value / 5
            thirdAnimator.duration = value / 5
            fourthAnimator.duration = value / 5
            fifthAnimator.duration = value / 5
            field = value
        }

    var seconds: Int = 0
        set(value) {
            // The value is the running total of the taps, so with 10 s per tap, three taps read
            // "30 s".
            binding.tvSeconds.text = "$value s"
            field = value
        }

    var isForward: Boolean = true
        set(value) {
            binding.triangleContainer.rotation = if (value) 0f else 180f
            field = value
        }

    @DrawableRes
    var icon: Int = R.drawable.ic_arrow_right
        set(value) {
            if (value > 0) {
                binding.icon1.setImageResource(value)
                binding.icon2.setImageResource(value)
                binding.icon3.setImageResource(value)
            }
            field = value
        }

    /**
     * A property initialiser does not run its setter, so this assignment is what puts the drawable
     * into the three icons.
     */
    init {
        icon = R.drawable.ic_arrow_right
    }

    fun start() {
        stop()
        firstAnimator.start()
    }

    /**
     * Cancelling calls onAnimationCancel before onAnimationEnd, and the flag set there keeps the
     * end from starting the next phase, so the ring stops.
     */
    fun stop() {
        firstAnimator.cancel()
        secondAnimator.cancel()
        thirdAnimator.cancel()
        fourthAnimator.cancel()
        fifthAnimator.cancel()
        reset()
    }

    private fun reset() {
        binding.icon1.alpha = 0f
        binding.icon2.alpha = 0f
        binding.icon3.alpha = 0f
    }

    private fun step(start: () -> Unit, update: (Float) -> Unit, next: () -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = cycleDuration / 5
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationStart(animation: Animator) {
                    // Cleared on each start because the same animator runs again in every cycle.
                    cancelled = false
                    start()
                }
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) next()
                }
            })
            addUpdateListener { update(it.animatedValue as Float) }
        }

    /**
     * Lazy because the five animators refer to each other in a ring. Phase one fades icon 1 in,
     * phase two fades icon 2 in, phase three swaps icon 1 for icon 3, phase four fades icon 2 out
     * and phase five fades icon 3 out.
     */
    private val firstAnimator: ValueAnimator by lazy {
        step({ reset() }, { binding.icon1.alpha = it }, { secondAnimator.start() })
    }
    private val secondAnimator: ValueAnimator by lazy {
        step({ binding.icon1.alpha = 1f; binding.icon2.alpha = 0f; binding.icon3.alpha = 0f },
            { binding.icon2.alpha = it }, { thirdAnimator.start() })
    }
    private val thirdAnimator: ValueAnimator by lazy {
        step({ binding.icon1.alpha = 1f; binding.icon2.alpha = 1f; binding.icon3.alpha = 0f },
            { binding.icon1.alpha = 1f - it; binding.icon3.alpha = it }, { fourthAnimator.start() })
    }
    private val fourthAnimator: ValueAnimator by lazy {
        step({ binding.icon1.alpha = 0f; binding.icon2.alpha = 1f; binding.icon3.alpha = 1f },
            { binding.icon2.alpha = 1f - it }, { fifthAnimator.start() })
    }
    private val fifthAnimator: ValueAnimator by lazy {
        step({ binding.icon1.alpha = 0f; binding.icon2.alpha = 0f; binding.icon3.alpha = 1f },
            { binding.icon3.alpha = 1f - it }, { firstAnimator.start() })
    }
}
