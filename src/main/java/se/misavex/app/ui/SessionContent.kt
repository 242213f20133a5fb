/*
 * Draws a study session screen driven by a SessionViewModel, which this screen creates, sends
 * Initialize to and then redraws from as its state changes. The top bar shows progress and a back
 * button. The body shows the current card's fields, a bookmark toggle, and an answer area chosen
 * by the study mode. SelfEval and MultipleChoice hold no state of their own: they get flags and
 * callbacks, and each user action becomes a SessionContract input sent to the model, which decides
 * the next state.
 */
package se.misavex.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import se.misavex.app.components.icons.bookmark
import se.misavex.app.components.icons.bookmarkBorder
import se.misavex.app.components.modifiers.card
import se.misavex.feature.session.SessionContract
import se.misavex.feature.session.SessionViewModel
import se.misavex.model.Card
import se.misavex.model.CardProperty
import se.misavex.router.RouterViewModel
import se.misavex.value.StudyMode

@Composable
fun SessionContent(
    router: RouterViewModel,
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the remembered coroutine scope, so the model is built and Initialize is sent only
    // when the scope changes, not on every recomposition.
    val model = remember(coroutineScope) {
        SessionViewModel(coroutineScope, router)
            .also { it.trySend(SessionContract.Inputs.Initialize) }
    }
    // Turns the model's state stream into Compose State; every read of state.value below makes
    // that part recompose when a new state arrives.
    val state = model.observeStates().collectAsState()

    // The title prints questionIndex as it is over the card count, so with ten cards the first one
    // shows as 0/10.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        "${state.value.questionIndex}/${state.value.cards.size}"
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { model.trySend(SessionContract.Inputs.GoBack) },
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent)
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Indexes cards directly, so whenever this body composes, cards must be non-empty and
            // questionIndex must lie in 0 until cards.size.
            val currentCard = state.value.cards[state.value.questionIndex]
            Box(contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier.card(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // Each field shows when the answer is revealed or when its property is one of
                    // questionColumns. Before the reveal only the question fields appear; after it
                    // all three appear.
                    if (state.value.showAnswer || state.value.questionColumns.contains(CardProperty.WORD)) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(
                                4.dp,
                                Alignment.CenterHorizontally
                            ),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // With no article, the row holds only the word.
                            currentCard.article?.let {
                                QuestionText(state, it)
                            }
                            QuestionText(state, currentCard.word)
                        }
                    }
                    if (state.value.showAnswer || state.value.questionColumns.contains(CardProperty.TRANSLITERATION)) {
                        // A missing transliteration is drawn as empty text rather than being left
                        // out, so it still takes a slot in the column spacing.
                        QuestionText(state, currentCard.transliteration ?: "")
                    }
                    if (state.value.showAnswer || state.value.questionColumns.contains(CardProperty.TRANSLATION)) {
                        QuestionText(state, currentCard.translation)
                    }
                }
                // Sits over the card in the TopStart box at 80% width and 16dp higher, putting the
                // bookmark button at the card's upper-right edge.
                Box(
                    Modifier
                        .fillMaxWidth(0.8f)
                        .offset(y = (-16).dp),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    // The icon is filled when bookmarkedCards contains the current card, which
                    // depends on how Card equality is defined.
                    IconButton(
                        onClick = { model.trySend(SessionContract.Inputs.ToggleBookmark(currentCard)) },
                    ) {
                        Icon(
                            imageVector =
                                if (state.value.bookmarkedCards.contains(currentCard)) Icons.Rounded.bookmark
                                else Icons.Rounded.bookmarkBorder,
                            contentDescription = null,
                        )

                    }
                }
            }

            // Arrangement.Bottom pushes the answer controls to the bottom of an area 80% of the
            // available size.
            Column(
                modifier = Modifier.fillMaxSize(0.8f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Any other study mode leaves the answer area empty.
                when (state.value.studyMode) {
                    // Correct sends Answer with the current card's id and Incorrect sends Answer
                    // with an empty string. Both then send NextQuestion, so the model receives the
                    // answer before it advances.
                    StudyMode.SELF_EVALUATION -> SelfEval(
                        showAnswer = state.value.showAnswer,
                        check = {
                            model.trySend(SessionContract.Inputs.ShowAnswer)
                        },
                        correct = {
                            model.trySend(SessionContract.Inputs.Answer(state.value.cards[state.value.questionIndex].id))
                            model.trySend(SessionContract.Inputs.NextQuestion)
                        },
                        incorrect = {
                            model.trySend(SessionContract.Inputs.Answer(""))
                            model.trySend(SessionContract.Inputs.NextQuestion)

                        }
                    )
                    // The choices show the side opposite the question: if WORD is a question
                    // column, the choices list translations. Otherwise, for example when only
                    // TRANSLATION is asked, they list words.
                    StudyMode.MULTIPLE_CHOICE -> MultipleChoice(
                        answers = state.value.answers,
                        column = if (state.value.questionColumns.contains(CardProperty.WORD)) CardProperty.TRANSLATION else CardProperty.WORD,
                        question = state.value.cards[state.value.questionIndex],
                        showAnswer = state.value.showAnswer,
                        next = { model.trySend(SessionContract.Inputs.NextQuestion) },
                        answer = { model.trySend(SessionContract.Inputs.Answer(it)) },
                    )
                    else -> Unit
                }
            }
        }
    }
}

@Composable
private fun QuestionText(
    state: State<SessionContract.State>,
    text: String,
) {
    // Text shrinks from titleLarge to titleMedium once the answer is shown, when up to three
    // fields share the card.
    Text(
        text = text,
        fontSize = if (state.value.showAnswer) {
            MaterialTheme.typography.titleMedium.fontSize
        } else {
            MaterialTheme.typography.titleLarge.fontSize
        },
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Visible,
        softWrap = true,
    )
}

@Composable
private fun SelfEval(
    showAnswer: Boolean,
    check: () -> Unit,
    correct: () -> Unit,
    incorrect: () -> Unit,
) {
    // Before the reveal only Check is offered. After it, Incorrect (in the error color) and
    // Correct sit side by side.
    if (!showAnswer) {
        Button(
            onClick = check,
        ) {
            Text("Check")
        }
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            Button(
                onClick = incorrect,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            ) {
                Text("Incorrect")
            }
            Button(
                onClick = correct,
            ) {
                Text("Correct")
            }
        }
    }
}

/**
 * Lists each candidate card as a clickable box that reports its id through answer, and shows the
 * property given by column. Next stays disabled until showAnswer is true.
 */
@Composable
private fun MultipleChoice(
    answers: List<Card>,
    column: CardProperty,
    question: Card,
    showAnswer: Boolean,
    next: () -> Unit,
    answer: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        answers.forEach {
            // Only the card whose id equals the question's id gets the highlight, and only after
            // the reveal. The card the user tapped is not marked separately.
            val backgroundColor = if (showAnswer && it.id == question.id) {
                MaterialTheme.colorScheme.primary
            } else {
                Color.Transparent
            }
            Box(
                modifier = Modifier
                    .card(
                        color = backgroundColor,
                    )
                    .clickable {
                        answer(it.id)
                    },
                contentAlignment = Alignment.Center,
            ) {
                when (column) {
                    // The article and the word are joined with a space, so a null article leaves a
                    // leading space.
                    CardProperty.WORD -> Text("${it.article ?: ""} ${it.word}")
                    CardProperty.TRANSLATION -> Text(it.translation)
                    CardProperty.TRANSLITERATION -> Text(it.transliteration ?: "")
                }
            }
        }
        // Leaving the question depends on the model setting showAnswer, since Next cannot be
        // pressed before that.
        Button(
            onClick = next,
            enabled = showAnswer,
        ) {
            Text("Next")
        }
    }
}
