/*
 * Starts an assets money query, returns possibly null money, and exposes the gold-expiry
 * controller.
 */
package valuebox

import pelbevio.nano.AssetsExt.AssetsMoney

interface AssetsService {
    fun queryAssetsMoney()

    fun getAssetsGoldExpireCtrl(): GoldExpireListener

    fun getAssetsMoney(): AssetsMoney?
}
