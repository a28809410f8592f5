package sampling;

import app.network.NetworkTracer;
import pipeline.RequestChain;
import request.FunctionRequest;
import request.UniPacketRequest;

/**
 * Names a traced call for the APM report: "servant.interface/func" for a packet request, the
 * function name for other function requests, else the class name.
 */
public class DefaultResourceConfig implements NetworkTracer.PathResolver {
    @Override
    public String resolvePath(RequestChain requestChain) {
        if (requestChain == null) {
            return null;
        }
        if (requestChain instanceof UniPacketRequest) {
            UniPacketRequest<?, ?> request = (UniPacketRequest<?, ?>) requestChain;
            return request.getServantName() + "." + request.getInterfaceName() + "/" + request.getFuncPrefix() + request.getFuncName();
        }
        if (requestChain instanceof FunctionRequest) {
            return ((FunctionRequest) requestChain).getFuncName();
        }
        return requestChain.getClass().getSimpleName();
    }
}
