package app.net.protocol

import pelbevio.nano.WebExt

/**
 * 提供社区节点信息
 */
interface CommunityNodeProvider {

    /**
     * 获取社区节点列表
     *
     * @return 社区节点信息列表
     */
    fun getCommunityNodes(): List<WebExt.CommunitySimpleNode>
}
