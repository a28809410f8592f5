package config

/**
 * Posted after a dynamic config response has been applied and its values copied to the store.
 */
class ConfigUpdateEvent
