/*
 * Runs on its own thread to stop the current module, using the runtime given at construction.
 */
package ballerina.otel._0;

import io.ballerina.runtime.internal.BalRuntime;

/**
 * Module stop signal listener.
 */
class $_init$SignalListener extends Thread {

    private BalRuntime balRuntime;

    public $_init$SignalListener(BalRuntime runtime) {
        balRuntime = runtime;
    }

    @Override
    public void run() {
        // The stop call needs the runtime, so it is stored in the field.
        $_init.$currentModuleStop(balRuntime);
    }
}
