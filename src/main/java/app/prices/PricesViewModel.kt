/*
 * Holds subscription products from two sources. preload asks BillingProcessor for listing details
 * of BuildConfig.PRODUCT_ID_LIST and turns each into a ProductInfo with texts chosen by billing
 * period. loadProducts fetches a map of product groups over HTTP and stores it in productsByGroup.
 * Two observers set products to the group keyed by currency whenever either input changes, so any
 * such change replaces what preload wrote.
 */
package app.prices

import android.app.Application
import android.content.Intent
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ellevan.secure.BuildConfig
import app.network.headersOf
import app.util.AccountUtils
import app.ping.EntryFactory
import app.ping.PairMapper
import app.ping.ProductInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ellevan.secure.R
import com.anjlab.android.iab.v3.BillingProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject
import org.jetbrains.anko.AnkoLogger

class PricesViewModel(application: Application): AndroidViewModel(application), AnkoLogger {

    val products = MutableLiveData<List<ProductInfo>>(emptyList())

    val currency: MutableLiveData<String?> = MutableLiveData()
    /**
     * Groups keyed by the same ids that currency holds, written only by loadProducts.
     */
    private val productsByGroup = MutableLiveData(emptyMap<String, List<ProductInfo>>())

    init {

        // Both observers run the same lookup, so products follows whichever input changed last. A
        // null currency or a missing group yields an empty list.
        currency.observeForever { id ->

            val productsMap = productsByGroup.value

            products.value = (id?.let { productsMap?.get(it) }) ?: emptyList()
        }

        productsByGroup.observeForever { productsMap ->

            val id = currency.value

            products.value = (id?.let { productsMap?.get(it) }) ?: emptyList()
        }
    }

    fun preload(billingProcessor: BillingProcessor){

        val application = getApplication<Application>()

        viewModelScope.launch {

            // The billing query runs on Dispatchers.Default, and the result is assigned back on
            // viewModelScope's main dispatcher, as LiveData.value requires.
            products.value = withContext(Dispatchers.Default) {

                val productIds = ArrayList(BuildConfig.PRODUCT_ID_LIST.toList())
                val listings = billingProcessor.getSubscriptionListingDetails(productIds)

                // null unless details came back for every requested product
                if (listings == null || productIds.size != listings.size)
                    return@withContext null

                return@withContext listings.map{ skuDetails ->

                    val prompt = when (skuDetails.subscriptionPeriod) {
                        "P1M" -> application.getString(R.string.monthly_info)
                        "P1Y" -> application.getString(R.string.annually_info)
                        "P6M" -> application.getString(R.string.semiannually_info)
                        else -> ""
                    }

                    val label = when (skuDetails.subscriptionPeriod) {
                        "P1M" -> application.getString(R.string.monthly_title)
                        "P1Y" -> application.getString(R.string.annually_title)
                        "P6M" -> application.getString(R.string.semiannually_title)
                        else -> ""
                    }

                    val subtitle = when (skuDetails.subscriptionPeriod) {
                        "P1M" -> application.getString(R.string.monthly_subtitle)
                        "P1Y" -> application.getString(R.string.annually_subtitle)
                        "P6M" -> application.getString(R.string.semiannually_subtitle)
                        else -> ""
                    }

                    // Each line is trimmed, loses one leading "*", and is trimmed again, so "  *
                    // Feature " becomes "Feature".
                    val details = skuDetails.description.split("\n").map { line -> line.trim() }.map {
                        line -> line.removePrefix("*")
                    }.joinToString("\n") { line -> line.trim() }

                    ProductInfo(skuDetails.productId, label, subtitle, prompt, details, skuDetails.priceText, "", "")
                }
            }
        }
    }

    fun loadProducts(){

        val productsMap = productsByGroup.value

        // A fetch starts only while no groups are held. After a successful load, later calls do
        // nothing.
        if (productsMap == null || productsMap.isEmpty()) {
            viewModelScope.launch {

                val application = getApplication<Application>()

                val groups = withContext(Dispatchers.IO) {

                    // One local broadcast goes out before the request and another after it,
                    // whether the request succeeds or fails.
                    LocalBroadcastManager.getInstance(application).sendBroadcast(Intent(m.c.a.a.a(109)))

                    // Two stored preference values, each with a default, become headers alongside
                    // a fixed third header.
                    val firstHeaderValue = PreferenceManager.getDefaultSharedPreferences(application).getString(m.c.a.a.a(111), m.c.a.a.a(112))
                    val secondHeaderValue = PreferenceManager.getDefaultSharedPreferences(application).getString(m.c.a.a.a(114), m.c.a.a.a(115))

                    val requestHeaders = headersOf(
                        m.c.a.a.a(116) to firstHeaderValue,
                        m.c.a.a.a(117) to secondHeaderValue,
                        m.c.a.a.a(118) to m.c.a.a.a(119)
                    )

                    val httpRequest = Request.Builder().run {

                        // The endpoint is a Remote Config value with a fixed path appended.
                        url(FirebaseRemoteConfig.getInstance().getString(m.c.a.a.a(84)) + m.c.a.a.a(120))
                        headers(requestHeaders)
                        build()
                    }

                    // Any exception from the call or from JSON parsing, such as a missing key,
                    // yields an empty map instead of failing the coroutine.
                    val parsedGroups: Map<String, List<ProductInfo>> = try {

                        val response = AccountUtils.getHttpClient(application).newCall(httpRequest).execute()
                        val httpBody = response.body?.string()
                        if (httpBody == null) emptyMap() else {
                            // The product data is the first element of an array nested four
                            // objects deep, and the keys of its inner object name the groups.
                            val rootObject = JSONObject(httpBody).getJSONObject(m.c.a.a.a(121)).getJSONObject(m.c.a.a.a(122)).getJSONObject(m.c.a.a.a(123)).getJSONArray(m.c.a.a.a(124)).getJSONObject(0)
                            val keysObject = rootObject.getJSONObject(m.c.a.a.a(125))
                            val resolver = EntryFactory(application.resources, keysObject, rootObject, application, null)
                            val keys = listOf(m.c.a.a.a(126), m.c.a.a.a(127), m.c.a.a.a(128))
                            // PairMapper turns each group key into a pair, using the three fixed
                            // names and the EntryFactory. toMap keeps the last pair for an equal
                            // key.
                            keysObject.keys().asSequence().map(PairMapper(keys, resolver)).toMap()
                        }

                    } catch (e: Exception) { emptyMap<String, List<ProductInfo>>() }

                    LocalBroadcastManager.getInstance(application).sendBroadcast(Intent(m.c.a.a.a(130)))

                    parsedGroups
                }

                // An empty result keeps the old map, so the next loadProducts call fetches again.
                if (groups.isNotEmpty())
                    productsByGroup.value = groups
            }
        }
    }
}
