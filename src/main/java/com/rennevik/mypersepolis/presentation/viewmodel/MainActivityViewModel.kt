package com.rennevik.mypersepolis.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import usecase.UploadVideoUseCase

class MainActivityViewModel(
    private val uploadVideoUseCase: UploadVideoUseCase
) : ViewModel() {

    private val job = Job()
    /**
     * Work in this scope runs on the Default dispatcher under job, so cancelling job stops all of
     * it.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)
    private val resultLiveData = MutableLiveData<Any?>()
    val result: LiveData<Any?> = resultLiveData

    override fun onCleared() {
        // Cancels everything launched in scope once the ViewModel is discarded.
        job.cancel()
    }
}
