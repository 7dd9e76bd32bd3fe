package app.serverclock.net.client

import app.face.config.remote.ApiResponse
import app.serverclock.net.client.model.ChangeAgeResponse
import app.serverclock.net.observer.CountdownObserver
import com.google.gson.reflect.TypeToken

/** The type of [service]'s age-change answer, for its JSON reader. */
class ReceiveClickListener(val service: CountdownObserver) : TypeToken<ApiResponse<ChangeAgeResponse>>()
