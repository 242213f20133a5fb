// Stand-in for com.aay.compose, written from this project's callers.
package com.aay.compose.donutChart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.aay.compose.baseComponents.model.LegendPosition
import com.aay.compose.donutChart.model.PieChartData

/**
 * A full pie: each slice is a filled sector.
 */
@Composable
fun PieChart(
    modifier: Modifier = Modifier,
    data: List<PieChartData>,
    legendPosition: LegendPosition = LegendPosition.TOP,
) = SlicedChart(modifier, data, legendPosition, ring = false)

/**
 * A ring: each slice is an arc of the ring.
 */
@Composable
fun DonutChart(
    modifier: Modifier = Modifier,
    data: List<PieChartData>,
    legendPosition: LegendPosition = LegendPosition.TOP,
) = SlicedChart(modifier, data, legendPosition, ring = true)

@Composable
private fun SlicedChart(
    modifier: Modifier,
    data: List<PieChartData>,
    legendPosition: LegendPosition,
    ring: Boolean,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (legendPosition != LegendPosition.DISAPPEAR) {
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                data.forEach { slice ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Spacer(Modifier.size(10.dp).background(slice.color, CircleShape))
                        Spacer(Modifier.width(8.dp))
                        Text(text = slice.partName)
                    }
                }
            }
        }
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .semantics {
                    contentDescription = data.joinToString { "${it.partName}: ${it.value}" }
                }
        ) {
            val diameter = minOf(size.width, size.height)
            val strokeWidth = if (ring) diameter * 0.2f else 0f
            val arcDiameter = diameter - strokeWidth
            val topLeft = Offset((size.width - arcDiameter) / 2, (size.height - arcDiameter) / 2)
            val arcSize = Size(arcDiameter, arcDiameter)
            val style = if (ring) Stroke(width = strokeWidth) else Fill
            val total = data.sumOf { it.value }
            if (total <= 0) {
                // Nothing to divide: an empty ring stands for the chart.
                drawCircle(Color.Gray.copy(alpha = 0.3f), radius = arcDiameter / 2, style = Stroke(width = maxOf(strokeWidth, 2f)))
                return@Canvas
            }
            // Each slice is drawn in full at once, and only the legend names the slices. The
            // library's pie and donut charts instead animate the slices in and label each slice's
            // share on the chart.
            var startAngle = -90f
            data.forEach { slice ->
                val sweep = 360f * slice.value / total
                drawArc(slice.color, startAngle, sweep, useCenter = !ring, topLeft = topLeft, size = arcSize, style = style)
                startAngle += sweep
            }
        }
    }
}
