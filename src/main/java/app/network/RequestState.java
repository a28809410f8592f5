/*
 * Per-request flags and a start time, all starting at zero or false.
 */
package app.network;

/**
 * 请求状态记录
 */
public class RequestState extends NetworkTraceBase{

    public long startTime = 0;
    public boolean retried = false;
    public boolean finished = false;

}
