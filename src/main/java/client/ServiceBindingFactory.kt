package client

internal class ServiceBindingFactory : (org.kodein.di.m1.o<out Any>) -> ProductFetcher {
  /**
   * A new ProductFetcher is built on every invocation, around the ApiClient fetched from the
   * receiver.
   */
  override fun invoke(receiver: org.kodein.di.m1.o<out Any>): ProductFetcher {
    val apiClient = receiver.c().a(org.kodein.di.g_2(ApiClient::class.java), null)
    return ProductFetcher(apiClient)
  }
}
