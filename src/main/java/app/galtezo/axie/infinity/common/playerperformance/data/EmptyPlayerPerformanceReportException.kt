package app.galtezo.axie.infinity.common.playerperformance.data

/**
 * Signals that no report exists for the requested wallet (the service answered 404).
 */
public class EmptyPlayerPerformanceReportException : Exception()
