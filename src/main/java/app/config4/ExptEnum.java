package app.config4;

/**
 * Keys of the experiment values that the APM dynamic config answers.
 */
public enum ExptEnum {
    clicfg_matrix_trace_evil_method_threshold
}
