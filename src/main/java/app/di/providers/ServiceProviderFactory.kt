/*
 * Builds one of eighteen app dependencies on request, chosen by an integer id fixed when the
 * factory is created. The network ids form a chain through the component's providers: id 5 builds
 * the HTTP client, id 4 wraps the client from httpClientProvider in Retrofit, id 3 creates
 * ApiService from retrofitProvider, and id 2 wraps apiServiceProvider's service in a
 * RemoteApiRepository. Id 0 builds preferences from the context module. The remaining ids hand the
 * object from remoteRepositoryProvider to a holder class.
 */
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
 * The id picks the branch that get runs, and appComponent supplies the context module and the
 * upstream providers each branch reads from.
 */
class ServiceProviderFactory(
    val appComponent: AppComponent,
    val id: Int
) : DependencyProvider<Any?> {

    /**
     * The return type is Any?, so callers cast the result. An id outside 0 to 17, such as 18 or
     * -1, reaches else and throws an AssertionError carrying that id.
     */
    override fun get(): Any? {
        return when (id) {
            // The context is cast to a nullable type so that the elvis check can throw a
            // NullPointerException before a null reaches AppPreferences.
            0 -> AppPreferences(
                context = (appComponent.contextModule.context as Context?)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            )
            // Ids 1 and 6 to 17 all follow this pattern. If the provider returns something that is
            // not a RemoteRepository, the cast throws a ClassCastException.
            1 -> UserRepositoryHolderM(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            2 -> RemoteApiRepository(service = appComponent.apiServiceProvider.get() as ApiService)
            // The ApiService implementation comes from the Retrofit instance held by the
            // component.
            3 -> {
                (appComponent.retrofitProvider.get() as Retrofit).create(ApiService::class.java)
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            // With run, the client becomes the receiver, so .client(this) attaches it. The base
            // URL comes from a system property and falls back to the built-in default when the
            // property is unset. Retrofit rejects a base URL whose path does not end in a slash.
            4 -> (appComponent.httpClientProvider.get() as OkHttpClient).run {
                Retrofit.Builder()
                .baseUrl(System.getProperty("mypersepolis.baseUrl", "https://app-backend.example/api/"))
                .client(this)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            // Requests are limited to HTTP/1.1. Connect, read and write each time out after 20
            // seconds. The logging interceptor keeps its default level because none is set here.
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
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            7 -> UserRepositoryHolderC(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            8 -> UserRepositoryHolderD(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            9 -> UserRepositoryHolderH(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            10 -> UserRepositoryHolderL(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            11 -> UserRepositoryHolderB(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            12 -> UserRepositoryHolderE(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            13 -> UserRepositoryHolderA(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            14 -> UserRepositoryHolderI(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            15 -> UserRepositoryHolderF(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            16 -> UserRepositoryHolderG(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            17 -> UserRepositoryHolderK(
                userRepository = appComponent.remoteRepositoryProvider.get() as RemoteRepository
            )
            else -> throw AssertionError(id)
        }
    }
}
