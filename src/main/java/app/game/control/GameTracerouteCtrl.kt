/*
 * Measures network quality to one configured address and reports it. startTraceRoute launches a
 * coroutine that averages four pings, then walks the path hop by hop by running the system ping
 * with a growing TTL, and finally passes the average and the path log to the report hub. The parse
 * methods append one "hop,host,time|" entry per hop to traceLog, and a shared Hop object carries
 * the TTL between pings. The running flag blocks a second start until the coroutine's finally
 * block clears it. The run is capped at 20 seconds, and a change of network type cancels it; the
 * hop loop notices either between pings.
 */
package app.game.control

import app.config.AppComponent
import app.net.protocol.ConfigPushListener
import app.report.ReportHub
import app.report.ReportParams
import app.util2.PingUtil
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import log.Logger
import network.NetworkEvents
import app.util.NetworkUtils
import org.greenrobot.eventbus.ThreadMode
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Matcher
import java.util.regex.Pattern

class GameTracerouteCtrl : BaseController(), ConfigPushListener {
    /**
     * Read from dynamic config only on first access, so later config changes are not picked up by
     * this instance.
     */
    private val playCheckIp by lazy {
        (ServiceManager.getService(AppComponent::class.java)).getDyConfigCtrl().getString("play_game_check_ip").orEmpty()
    }

    /**
     * Set at start and cleared in the coroutine's finally block; while set, startTraceRoute
     * returns early and onNetWorkChange may cancel the run.
     */
    private val running = AtomicBoolean(false)
    /**
     * Collects hop entries across one run; cleared at each start and read by the finish log and
     * the report.
     */
    private val traceLog = StringBuilder(256)
    /**
     * Ends up holding the withTimeout block's job, not the launched one; runTraceRoute polls it
     * and onNetWorkChange cancels it.
     */
    private var traceJob: Job? = null
    /**
     * Network type recorded at start, which onNetWorkChange compares against.
     */
    private var netType = "unknown"

    /**
     * Runs one ping with a two-second deadline and returns its output with the lines joined
     * without separators. On an IO error or interrupt it returns whatever was read so far,
     * possibly nothing, which parsePingLine treats as a failed hop.
     */
    private fun pingHost(ping: ParsedHost): String {
        var process: Process? = null
        var reader: BufferedReader? = null
        val sb = StringBuilder()
        try {
            process = Runtime.getRuntime().exec(
                "ping -w 2 -c 1 ${ping.host}"
            )
            reader = BufferedReader(
                InputStreamReader(process.inputStream)
            )
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            reader.close()
            process.waitFor()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } finally {
            // The reader may already be closed here; closing it again is harmless, and any error
            // is swallowed.
            try {
                reader?.close()
                process?.destroy()
            } catch (ignored: Exception) {
            }
        }
        return sb.toString()
    }

    /**
     * Runs the whole hop-by-hop trace through runTraceRoute, releases the last ping process it
     * returns, then logs the collected path. An IO error or interrupt ends the trace early, but
     * the log is still written.
     */
    private fun closePingProcess() {
        var process: Process? = null
        var reader: BufferedReader? = null
        try {
            val result = runTraceRoute()
            process = result.first
            reader = result.second
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        try {
            reader?.close()
            process?.destroy()
        } catch (ignored: Exception) {
        }

        onTraceLogFinished()
    }

    private fun onTraceLogFinished() {
        Logger.info(TAG, "onNetTraceFinished:$traceLog", 210, "_GameTracerouteCtrl.kt")
    }

    private fun onTraceLogUpdated(log: String) {
        Logger.debug(TAG, "onNetTraceUpdated:$log", 205, "_GameTracerouteCtrl.kt")
        traceLog.append(log)
    }

    /**
     * Pings playCheckIp four times through PingUtil.parseRtt. Only positive results count toward
     * the average, and integer division truncates. Example: results 30, -1, 50, 0 give a total of
     * 80 over 2 counted, so 40. If no result is positive, it returns -1.
     */
    private fun calcAverageRtt(): Long {
        var totalCount = 0
        var totalRTT = 0
        var rtt: Int

        repeat(4) {
            val ip = this.playCheckIp
            rtt = PingUtil.parseRtt(ip, 1, 2)
            totalRTT += 0.coerceAtLeast(rtt)
            totalCount += if (rtt > 0) 1 else 0
        }

        val avgRTT = if (totalCount > 0) totalRTT / totalCount else -1
        Logger.info(
            TAG,
            "startTraceRoute totalRTT:$totalRTT, totalCount:$totalCount, avgRTT:$avgRTT",
            97,
            "_GameTracerouteCtrl.kt"
        )
        return avgRTT.toLong()
    }

    /**
     * Returns at once while a run is active. Otherwise it records the network type for
     * onNetWorkChange and clears the log before the coroutine starts.
     */
    override fun startTraceRoute(bean: ReportParams) {
        if (running.get()) {
            Logger.error(TAG, "startTraceRoute return, cause is running.", 44, "_GameTracerouteCtrl.kt")
            return
        }

        running.set(true)
        netType = NetworkUtils.getNetworkType(BaseApp.getContext())
        Logger.info(TAG, "startTraceRoute mNetType:$netType", 50, "_GameTracerouteCtrl.kt")

        // Stays 0 unless calcAverageRtt finishes, and reportPingResult treats 0 as no result. A
        // run cancelled or timed out during the pings is therefore not reported.
        var rtt = 0L
        traceLog.setLength(0)
        // Started only after traceJob is set, so the block's own timeout job set below stays in it.
        traceJob = GlobalScope.launch(start = CoroutineStart.LAZY) {
            try {
                // The body blocks on external processes instead of suspending, so the 20-second
                // limit can stop the trace only where runTraceRoute checks traceJob between hops.
                withTimeout(20 * 1000) {
                    traceJob = coroutineContext[Job]
                    rtt = calcAverageRtt()
                    closePingProcess()
                }
            } catch (e: CancellationException) {
                Logger.warn(TAG, "startTraceRoute catch ${e.message}", 61, "_GameTracerouteCtrl.kt")
            } finally {
                reportPingResult(rtt, bean)
                running.set(false)
            }
        }
        traceJob?.start()
    }

    /**
     * Raises the TTL one hop at a time from 1. It stops at a reply from the target, at empty ping
     * output, when traceJob is no longer active, or once the TTL reaches 30, so at most 29 pings
     * run. Returns the last ping's process and reader, both null when no ping ran.
     */
    @Throws(IOException::class, InterruptedException::class)
    private fun runTraceRoute(): Pair<Process?, BufferedReader?> {
        val trace = Hop(playCheckIp)
        var finish = false
        var process: Process? = null
        var reader: BufferedReader? = null
        // A capital "From" followed by a dotted IPv4 address is how ping names the router that
        // dropped the packet when the TTL ran out.
        val fromRegex = Pattern.compile("(?<=From )(?:[0-9]{1,3}\\.){3}[0-9]{1,3}")

        // -w 2 是2秒超时
        // -c 1 是ping1次
        // -t 1 是path ttl
        while (!finish && trace.hopCount < 30) {
            // Cancellation takes effect only here, between pings, because the pings block instead
            // of suspending.
            if (traceJob?.isActive != true) {
                break
            }
            process = Runtime.getRuntime().exec("ping -w 2 -c 1 -t ${trace.hopCount} ${trace.host}")
            reader = BufferedReader(InputStreamReader(process.inputStream))
            var line = ""
            var text: String?
            while (reader.readLine().also { text = it } != null) {
                line += text
            }
            reader.close()
            process.waitFor()
            val fromMatcher = fromRegex.matcher(line)
            // A "From" match means an intermediate router answered; otherwise the output is parsed
            // as a possible reply from the target.
            finish = if (fromMatcher.find()) {
                parsePingLine(fromMatcher, trace)
            } else {
                parseTraceLine(line, trace)
            }
        }

        return Pair(process, reader)
    }

    private fun parseTraceLine(str: String, trace: Hop): Boolean {
        val sb = StringBuilder(256)
        val timeRegex = Pattern.compile("(?<=time=).*?ms")
        val fromRegex = Pattern.compile("(?<=from ).*(?=: icmp_seq=1 ttl=)")
        val timeMatcher = fromRegex.matcher(str)
        return if (timeMatcher.find()) {
            val host = timeMatcher.group()
            val finds = timeRegex.matcher(str)
            // Without a time= field the hop is not logged, yet the trace still ends.
            if (finds.find()) {
                sb.append("${trace.hopCount},$host,${finds.group()}|".apply {
                    onTraceLogUpdated(this)
                })
            }
            true
        } else {
            sb.append(
                (if (str.isEmpty()) {
                    "unknown host or network error|"
                } else {
                    "${trace.hopCount},***|"
                }).apply {
                    onTraceLogUpdated(this)
                }
            )
            trace.hopCount++
            str.isEmpty()
        }
    }

    private fun parsePingLine(
        fromMatcher: Matcher,
        trace: Hop
    ): Boolean {
        val sb = StringBuilder(256)
        val timeRegex = Pattern.compile("(?<=time=).*?ms")
        val host = fromMatcher.group()
        // The matched text is a bare dotted address, so ParsedHost leaves it unchanged here.
        val text = pingHost(ParsedHost(host))
        return if (text.isEmpty()) {
            sb.append("unknown host or network error|".apply {
                onTraceLogUpdated(this)
            })
            true
        } else {
            val finds = timeRegex.matcher(text)
            val time = if (finds.find()) {
                finds.group()
            } else {
                "timeout"
            }
            sb.append("${trace.hopCount},$host,$time|".apply {
                onTraceLogUpdated(this)
            })
            trace.hopCount++
            false
        }
    }

    /**
     * Holds the target and the TTL for the next ping. The parse methods increment hopCount, which
     * runTraceRoute reads for the next ping and for the limit of 30.
     */
    private inner class Hop(
        val host: String,
        var hopCount: Int = 1
    )

    // Takes the address inside parentheses when the host string has one
    private inner class ParsedHost(host: String) {
        var host: String

        init {
            var result = Pattern.compile("(?<=\\().*?(?=\\))")
                .matcher(host)
            this.host = if (result.find()) {
                result.group()
            } else {
                host
            }
        }
    }

    /**
     * Cancels an active run only when the network is connected and its type differs from the one
     * recorded at start. netType is updated first, so later events compare against the new type. A
     * disconnect alone never cancels.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onNetWorkChange(event: NetworkEvents.NetworkChangeEvent) {
        val currentNetType = NetworkUtils.getNetworkType(BaseApp.getContext())
        Logger.info(
            TAG,
            "onNetWorkChange isConnected:${event.isConnected()}" +
                    ", mIsRunning:${running.get()}" +
                    ", mNetType:$netType" +
                    ", currentNetType:$currentNetType",
            265,
            "_GameTracerouteCtrl.kt"
        )
        if (event.isConnected()
            && running.get()
            && currentNetType != netType
        ) {
            netType = currentNetType
            traceJob?.cancel()
        }
    }

    private fun reportPingResult(
        pingTime: Long,
        bean: ReportParams
    ) {
        // Only 0 is rejected, and 0 arises only when calcAverageRtt did not finish, since any
        // positive average is at least 1. A -1 from all-failed pings is still reported, together
        // with whatever path was logged.
        if (pingTime == 0L) {
            Logger.error(TAG, "report faild, cause mPingTime :$pingTime", 74, "_GameTracerouteCtrl.kt")
            return
        }
        bean.putParam("ping", pingTime)
        bean.putParam("traceroute", traceLog.toString())
        ServiceManager.getService(ReportHub::class.java)
            .gameCompassReport.report(bean)
    }

    companion object {
        private val TAG = GameTracerouteCtrl::class.java.simpleName
    }

}
