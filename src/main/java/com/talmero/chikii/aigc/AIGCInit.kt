package com.talmero.chikii.aigc

import com.dalvenix.core.module.BaseModuleInit

/**
 * The AI chat module's startup hook (loaded by name by LaunchHelper). The module has no service or
 * deep-link action of its own: its screens open by route (/aigc/...) and read the user, report,
 * config and bag services that the user and app modules bind.
 */
class AIGCInit : BaseModuleInit()
