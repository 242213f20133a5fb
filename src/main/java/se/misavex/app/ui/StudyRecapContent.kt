/*
 * Builds a scrollable recap screen from the study view model's state: a pie chart of correct
 * versus incorrect answers and a donut chart of counts per level. The view model is created once
 * for the remembered coroutine scope, and its state stream is collected as Compose state. Each new
 * state recomposes the function, which rebuilds both slice lists from the current counts and
 * passes them to the two charts.
 */
package se.misavex.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.aay.compose.baseComponents.model.LegendPosition
import com.aay.compose.donutChart.DonutChart
import com.aay.compose.donutChart.PieChart
import com.aay.compose.donutChart.model.PieChartData

import se.misavex.appResources.Res
import se.misavex.feature.studyRecap.StudyRecapViewModel

@Composable
internal fun StudyRecapContent() {
    // The scope stays alive while this composable is in composition and is cancelled when it
    // leaves, so keying the view model on it ties the two lifetimes together.
    val scope = rememberCoroutineScope()
    val viewModel = remember(scope) { StudyRecapViewModel(scope) }
    // Reading the collected state through the delegate makes every emitted state trigger a
    // recomposition that rebuilds both chart data lists.
    val state by viewModel.observeStates().collectAsState()

    // The correct slice uses the primary colour and the incorrect slice uses the error colour.
    // Their labels are not shown because the legend of this chart is hidden below, so the colours
    // alone tell them apart.
    val answerStats = listOf(
        PieChartData(
            value = state.correctAnswers,
            color = MaterialTheme.colorScheme.primary,
            partName = Res.string.correct
        ),
        PieChartData(
            value = state.incorrectAnswers,
            color = MaterialTheme.colorScheme.error,
            partName = Res.string.wrong
        ),
    )

    // Slices run from level 1 to level 5, each in its own colour, and each label is the level text
    // with its number appended.
    val levelStats = listOf(
        PieChartData(
            value = state.level1,
            color = MaterialTheme.colorScheme.error,
            partName = Res.string.level + " 1"
        ),
        PieChartData(
            value = state.level2,
            color = MaterialTheme.colorScheme.tertiary,
            partName = Res.string.level + " 2"
        ),
        PieChartData(
            value = state.level3,
            color = MaterialTheme.colorScheme.outline,
            partName = Res.string.level + " 3"
        ),
        PieChartData(
            value = state.level4,
            color = MaterialTheme.colorScheme.inversePrimary,
            partName = Res.string.level + " 4"
        ),
        PieChartData(
            value = state.level5,
            color = MaterialTheme.colorScheme.primary,
            partName = Res.string.level + " 5"
        ),
    )

    // With vertical scrolling, the 300 dp and 400 dp charts can still be reached when together
    // they are taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Hiding the legend keeps the chart at the given size, so the answer chart shows only its
        // coloured slices.
        PieChart(
            modifier = Modifier.size(300.dp),
            data = answerStats,
            legendPosition = LegendPosition.DISAPPEAR,
        )

        // No legend position is passed, so the chart library's default applies and the level
        // labels can appear.
        DonutChart(
            modifier = Modifier.size(400.dp),
            data = levelStats
        )
    }
}
