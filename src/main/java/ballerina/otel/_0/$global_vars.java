/*
 * Declares one private byte field for each of the nineteen configurables registered in
 * $configurationMapper, with the same names in the same order, plus an empty static
 * loadDebugVariables method.
 */
package ballerina.otel._0;

public class $global_vars {

    private byte metricsProtocol;
    private byte metricsEndpoint;
    private byte metricsExportIntervalMillis;
    private byte metricsExporterHeaders;
    private byte metricsResourceAttributes;
    private byte metricsServiceName;
    private byte metricsExporterTimeoutMillis;
    private byte metricsPrefix;
    private byte tracesSampler;
    private byte tracesLogLevel;
    private byte tracesProtocol;
    private byte tracesEndpoint;
    private byte tracesExporterHeaders;
    private byte tracesSamplerArg;
    private byte tracesExporterTimeoutMillis;
    private byte tracesMaxExportBatchSize;
    private byte tracesLogConsole;
    private byte tracesLogFile;
    private byte tracesResourceAttributes;

    /**
     * Its body is empty, so a call reads or changes no field.
     */
    public static void loadDebugVariables() {
    }
}
