package com.google.android.gms.measurement.internal;

import app.core.LoggerHelper;
import app.core.MeasurementEvent;

/** Stand-in for Play-services measurement internals (not served): the measurement dynamite service, with the members app.core.AppMeasurementEventRelay and ServiceEventTask use. */
public class AppMeasurementDynamiteService {
    public final Service a = new Service();
    public final Measurement measurement = new Measurement();

    public static class Service {
        public final EventSink sink = new EventSink();

        public EventSink s() {
            return sink;
        }
    }

    public static class EventSink {
        public void p(MeasurementEvent event) {
        }
    }

    public static class Measurement {
        public final LoggerHelper logger = new LoggerHelper();

        public LoggerHelper getLogger() {
            return logger;
        }
    }
}
