// Stand-in for com.aay.compose, written from this project's callers.
package com.aay.compose.baseComponents.model

/**
 * Where a chart shows its legend: above the chart, or not at all.
 */
enum class LegendPosition {
    TOP,
    DISAPPEAR,
}
