/*
 * Runs a video upload off the main thread and passes the repository's result to observers of
 * result. Uploads run on a scope bound to job, and onCleared cancels that job, which stops any
 * upload still in flight.
 */
package com.rennevik.mypersepolis.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import usecase.UploadVideoUseCase

class MainActivityViewModel(
    private val uploadVideoUseCase: UploadVideoUseCase
) : ViewModel() {

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    private val resultLiveData = MutableLiveData<Any?>()
    val result: LiveData<Any?> = resultLiveData

    /** Uploads video with its title and type; the result reaches result's observers. */
    fun uploadVideo(token: String, video: MultipartBody.Part, title: RequestBody, type: RequestBody) {
        scope.launch {
            // postValue is needed because this runs on Dispatchers.Default; if two uploads finish
            // close together, observers may see only the later value.
            resultLiveData.postValue(uploadVideoUseCase.repository.uploadVideo(token, video, type, title))
        }
    }

    override fun onCleared() {
        job.cancel()
    }
}
