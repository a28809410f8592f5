package oss.upload;

/**
 * The server call the storage makes once an upload is done: the object (service) and function
 * (method) to call, and the serialized request for it.
 */
public class OssRequest {
    private String objectName = "";
    private String functionName = "";
    private byte[] data;

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /** The form FeedbackUploader calls. */
    public void setServiceName(String serviceName) {
        setObjectName(serviceName);
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /** The form FeedbackUploader calls. */
    public void setMethodName(String methodName) {
        setFunctionName(methodName);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
