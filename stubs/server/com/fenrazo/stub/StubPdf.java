/*
 * Part of the STAND-IN for the app's gateway (https://gateway.health-app.example/services/, not
 * reachable here): builds the small, valid one-page PDF served for a prescription's download link.
 * Start the server through StubServer (see the top of StubServer.java).
 */
package com.fenrazo.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.fenrazo.stub.StubServer.str;

final class StubPdf {
    private StubPdf() {}

    static byte[] prescription(JsonObject rx) {
        List<String> lines = new ArrayList<>();
        lines.add("E-Prescription " + str(rx, "reference"));
        lines.add("Issued: " + str(rx, "timestamp") + "   Status: " + str(rx, "status"));
        lines.add("Patient: " + str(rx, "name") + " (" + str(rx.getAsJsonObject("patient").getAsJsonObject("data"), "national_id") + ")");
        lines.add("Practitioner registration: " + str(rx.getAsJsonObject("practitioner"), "registration_number"));
        lines.add("");
        lines.add("Diagnoses:");
        for (JsonElement e : rx.getAsJsonArray("diagnosis")) lines.add("  " + str(e.getAsJsonObject(), "code") + " " + str(e.getAsJsonObject(), "name"));
        lines.add("Drugs:");
        for (JsonElement e : rx.getAsJsonArray("drugs")) {
            JsonObject d = e.getAsJsonObject();
            lines.add("  " + str(d, "display_name") + ": " + str(d, "dose") + " " + str(d, "unit") + ", " + str(d, "frequency") + ", "
                    + str(d, "duration") + " " + str(d, "duration_unit") + (d.get("prn").getAsBoolean() ? ", as needed" : ""));
        }
        if (str(rx, "notes") != null && !str(rx, "notes").isBlank()) lines.add("Notes: " + str(rx, "notes"));
        return build(lines);
    }

    /** One A4 page of Helvetica text lines (non-ASCII characters become '?'). */
    static byte[] build(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 15 TL\n");
        for (String line : lines) {
            StringBuilder esc = new StringBuilder();
            for (char c : line.toCharArray()) {
                if (c == '(' || c == ')' || c == '\\') esc.append('\\').append(c);
                else esc.append(c < 32 || c > 126 ? '?' : c);
            }
            text.append('(').append(esc).append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objects.length];
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) tail.append(String.format("%010d 00000 n \n", off));
        tail.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, tail.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }
}
