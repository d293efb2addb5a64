/*
 * Turns a cached or fetched sport category list into the value passed downstream, picking one of
 * three shapes by the request flags. Missing data becomes a single null. Early or combo requests
 * that set none of today, live, championsLeague or vr are transformed into a UI model, which is
 * written into the shared sportCategoryUiModel ref for the caller to read. That model supplies a
 * date menu id, and a second cached fetch for that id is paired with the original network flag.
 * Every other request passes the raw list and network flag through unchanged.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import android.text.TextUtils
import com.welvarix.sport.sdk.core.data.ob.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.request.DataStoreFileNameParams
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.CachedDataSource
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlin.jvm.internal.Ref

/**
 * 体育分类菜单数据转换类
 */
internal class FetchSportCategoryMenuTransform(
    private val categoryRequest:SportCategoryRequest.Request,
    private val sportCategoryUiModel:Ref.ObjectRef<SportCategoryUiModel?>,
    private val transformer:ResponseTransformer<ISportCategoryRequest,Pair<Any?,SportCategoryUiModel?> ,SportCategoryUiModel>,
    private val request:ISportCategoryRequest,
    private val repository:InMemoryRepository) {

    /**
     * Emits a plain null, a Pair of payload and fromNetwork, or the zipped date-menu result,
     * depending on the branch taken.
     */
    suspend operator fun invoke(input: DataWrapper<List<SportCategoryResponse>?>): Flow<Any?> {

        // A null list short-circuits before any flag is checked, so the downstream sees null
        // rather than a Pair.
        return if (input.data == null){
            flowOf(null)
        }else if(categoryRequest.early || categoryRequest.combo){
            // Any of these flags wins over early or combo, so no transform or extra fetch happens
            // for mixed requests.
            if (categoryRequest.today || categoryRequest.live || categoryRequest.championsLeague || categoryRequest.vr){
                flowOf(input.data to input.fromNetwork)
            }else{
                // Passing null as the pair's second value gives the transformer no previous model.
                // The result is stored in the shared ref before the date lookup, so the caller
                // sees it even when no date id is found.
                sportCategoryUiModel.element = transformer.transform(request,input.data to null,input.fromNetwork)
                // An explicit filterDateId is used as is. Otherwise the date id is the menuId of
                // the first sport with sportId above 0 inside the first early or combo item, and
                // any missing step yields null.
                val dateId = categoryRequest.filterDateId ?: sportCategoryUiModel.element?.items?.firstOrNull{
                    it.isEarly || it.isCombo
                }?.items?.firstOrNull { sport ->
                    sport.sportId > 0
                }?.platform?.ob?.menuId
                // TextUtils.isEmpty treats both null and "" as empty, so either case ends with a
                // null payload plus the network flag.
                if (TextUtils.isEmpty(dateId)){
                    flowOf(null to input.fromNetwork)
                }else{
                    // The store file name is derived from the date id, so each date keeps its own
                    // cached file. The local request here is the JSON body of categoryRequest and
                    // shadows the constructor's request.
                    val dataStoreFileNameId = categoryRequest.getDataStoreFileName(DataStoreFileNameParams(dateId))
                    val request = repository.toJson(categoryRequest)
                    val resultFlow = DataWrapperMapFlow(
                        CachedDataSource(
                            apiCall = DateMenuDataSourceLambda(repository, dateId),
                            dataStoreManagerProvider = SportCategoryStoreProviderAlt(dataStoreFileNameId),
                            fileName = dataStoreFileNameId,
                            requestBodyJson = request
                        ).fetchData(true)
                    )
                    // zip ends as soon as the single-element flowOf completes, so at most one
                    // combined value is emitted, even if the cached source emits more.
                    resultFlow.zip(flowOf(input.fromNetwork), SportCategoryMenuPairLambda())
                }
            }

        }else{
            // Neither early nor combo: the raw list is forwarded with its network flag.
            flowOf(input.data to input.fromNetwork)
        }

    }
}
