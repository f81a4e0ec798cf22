/*
 * Converts between a fling's start velocity and the distance it travels, using a spline
 * deceleration model scaled by screen density and system scroll friction. getFlingDistance and
 * getFlingVelocity are inverses of each other.
 */
package com.miladex.nestedrecyclerview.helper

import android.content.Context
import android.view.ViewConfiguration

class FlingHelper(context: Context) {

    companion object {
        /**
         * Evaluates to about 2.358, which makes the exponent D/(D-1) used below about 1.736.
         */
        private val DECELERATION_RATE = (Math.log(0.78) / Math.log(0.9)).toFloat()

        private val SCROLL_FRICTION = ViewConfiguration.getScrollFriction()

        private const val INFLEXION = 0.35f

    }

    private var physicalCoeff: Float = 0.toFloat()

    init {
        // For density 2.0, ppi is 320 and physicalCoeff comes to about 103,780.
        val ppi = context.resources.displayMetrics.density * 160.0f
        // 386.0878 is the gravity of earth in inches per second squared
        physicalCoeff = ppi * 386.0878f * 0.84f
    }

    private fun getDecelerationLog(velocity: Int): Double {
        return Math.log((INFLEXION * Math.abs(velocity) / (SCROLL_FRICTION * physicalCoeff)).toDouble())
    }

    private fun getSplineFlingDuration(decelerationLog: Double): Double {
        return Math.log(decelerationLog / (SCROLL_FRICTION * physicalCoeff)) * (DECELERATION_RATE - 1.0) / DECELERATION_RATE
    }

    fun getFlingDistance(velocity: Int): Double {
        val l = getDecelerationLog(velocity)
        // Equals friction*coeff*(0.35*|velocity|/(friction*coeff))^1.736, so the sign of the
        // velocity is dropped and a velocity of 0 gives a distance of 0.
        return SCROLL_FRICTION * physicalCoeff * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l)
    }

    fun getFlingVelocity(distance: Double): Int {
        val l = getSplineFlingDuration(distance)
        val v = (Math.exp(l) * SCROLL_FRICTION.toDouble() * physicalCoeff.toDouble() / INFLEXION.toDouble()).toInt()
        return Math.abs(v)
    }

}
