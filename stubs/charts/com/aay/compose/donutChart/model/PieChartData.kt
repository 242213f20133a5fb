// Stand-in for com.aay.compose, written from this project's callers.
package com.aay.compose.donutChart.model

import androidx.compose.ui.graphics.Color

/**
 * One slice: its share of the chart is value over the sum of all values.
 */
data class PieChartData(
    val value: Int,
    val color: Color,
    val partName: String,
)
