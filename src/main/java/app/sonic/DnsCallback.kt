package app.sonic

/**
 * Resolver hook handed to the Sonic runtime through SonicWebHelper.configure; callers only pass it
 * along, none call into it.
 */
interface DnsCallback
