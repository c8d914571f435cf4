package app.di.providers

import android.content.Context
import app.core.AppPreferences
import app.data.RemoteRepository
import app.holder.UserRepositoryHolderA
import app.holder.UserRepositoryHolderB
import app.holder.UserRepositoryHolderC
import app.holder.UserRepositoryHolderD
import app.holder.UserRepositoryHolderE
import app.holder.UserRepositoryHolderF
import app.holder.UserRepositoryHolderG
import app.holder.UserRepositoryHolderH
import app.holder.UserRepositoryHolderI
import app.holder.UserRepositoryHolderJ
import app.holder.UserRepositoryHolderK
import app.holder.UserRepositoryHolderL
import app.holder.UserRepositoryHolderM
import app.inject.DependencyProvider
import app.remote.RemoteApiRepository
import com.rennevik.mypersepolis.data.api.ApiService
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds one dependency per call to get, chosen by id; nothing here caches the result.
 */
class ServiceProviderFactory(
    val appComponent: AppComponent,
    val id: Int
) : DependencyProvider<Any?> {

    override fun get(): Any? {
        // Ids 0 to 17 are the only valid ones; any other id throws AssertionError.
        return when (id) {
            // A null context fails here with NullPointerException rather than reaching
            // AppPreferences.
            0 -> AppPreferences(
                context = (appComponent.contextModule.context as Context?)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            )
            // Ids 1 and 6 to 17 each pass the object from remoteRepositoryProvider; the cast
            // throws if it is not a RemoteRepository.
            1 -> UserRepositoryHolderM(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            2 -> RemoteApiRepository(apiService = appComponent.apiServiceProvider.get() as ApiService)
            // ApiService is generated from whatever Retrofit retrofitProvider returns, so it
            // inherits that base URL and client.
            3 -> {
                (appComponent.retrofitProvider.get() as Retrofit).create(ApiService::class.java)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            4 -> (appComponent.httpClientProvider.get() as OkHttpClient).run {
                // Retrofit rejects a base URL that does not end in a slash, so keep the trailing
                // slash.
                Retrofit.Builder()
                .baseUrl("https://app-backend.example/api/")
                .client(this)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            // OkHttp requires HTTP_1_1 in this list, and allowing only it turns off HTTP/2.
            // Connect, read and write each time out after 20 seconds.
            5 -> OkHttpClient.Builder()
                    .addInterceptor(HttpLoggingInterceptor())
                    .protocols(listOf(Protocol.HTTP_1_1))
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .run {
                        build()
                    }
            6 -> UserRepositoryHolderJ(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            7 -> UserRepositoryHolderC(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            8 -> UserRepositoryHolderD(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            9 -> UserRepositoryHolderH(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            10 -> UserRepositoryHolderL(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            11 -> UserRepositoryHolderB(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            12 -> UserRepositoryHolderE(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            13 -> UserRepositoryHolderA(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            14 -> UserRepositoryHolderI(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            15 -> UserRepositoryHolderF(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            16 -> UserRepositoryHolderG(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            17 -> UserRepositoryHolderK(
                repository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            else -> throw AssertionError(id)
        }
    }
}
