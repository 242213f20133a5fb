/*
 * Maps session events onto router inputs, so all navigation out of the session goes through the
 * shared RouterViewModel.
 */
package se.misavex.feature.session

import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.navigation.routing.RouterContract
import se.misavex.router.RouterViewModel

class SessionEventHandler(
	private val router: RouterViewModel,
) : EventHandler<
	SessionContract.Inputs,
	SessionContract.Events,
	SessionContract.State,
	>
{
	override suspend fun EventHandlerScope<
		SessionContract.Inputs,
		SessionContract.Events,
		SessionContract.State,
		>.handleEvent(event: SessionContract.Events)
	{
		when (event) {
			SessionContract.Events.NavigateBack -> {
				// trySend does not suspend, so the handler does not wait for the router to act on
				// the request.
				router.trySend(RouterContract.Inputs.GoBack(1))
			}

			is SessionContract.Events.NavigateTo -> {
				router.trySend(
					RouterContract.Inputs.GoToDestination(
						event.route,
					)
				)
			}
		}
	}
}
