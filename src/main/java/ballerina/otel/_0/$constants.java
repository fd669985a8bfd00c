/*
 * Declares twelve private byte fields named after module constants: a provider name, seven sampler
 * types and a default sampler type, and three export protocols. It also declares an empty static
 * loadDebugVariables method.
 */
package ballerina.otel._0;

public class $constants {

    private byte PROVIDER_NAME;
    private byte SAMPLER_TYPE_ALWAYS_ON;
    private byte SAMPLER_TYPE_ALWAYS_OFF;
    private byte SAMPLER_TYPE_TRACE_ID_RATIO;
    private byte SAMPLER_TYPE_PARENT_BASED_ALWAYS_ON;
    private byte SAMPLER_TYPE_PARENT_BASED_ALWAYS_OFF;
    private byte SAMPLER_TYPE_PARENT_BASED_TRACE_ID_RATIO;
    private byte SAMPLER_TYPE_RATE_LIMITING;
    private byte DEFAULT_SAMPLER_TYPE;
    private byte PROTOCOL_GRPC;
    private byte PROTOCOL_HTTP_PROTOBUF;
    private byte PROTOCOL_HTTP_JSON;

    /**
     * Its body is empty, so a call reads or changes nothing.
     */
    public static void loadDebugVariables() {
    }
}
