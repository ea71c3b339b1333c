/*
 * STAND-IN for the app's API gateway (https://gateway.health-app.example/services/, not reachable
 * here): patients, prescriptions, order sentences, diagnosis/allergy/drug catalogues, events and
 * the COVID-vaccine service. Part of the stand-in server; start it through StubServer (see the top
 * of StubServer.java for the base-URL mapping and the java command).
 */
package com.fenrazo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

import static com.fenrazo.stub.StubServer.*;

final class StubGateway {
    static final DateTimeFormatter RX_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ");
    static final Set<String> ACTIVE = Set.of("prescribed", "updated", "dispensed", "under_processing");
    static final Set<String> CHANGEABLE = Set.of("prescribed", "updated");

    /** A prescription: its JSON as the app reads it, plus who owns it and who holds its lock. */
    static final class Rx { JsonObject json; long practitionerId, lockExpires; String patientId, lockId; LocalDateTime issuedAt; }

    private final StubServer s;
    private final List<JsonObject> patients;
    private final Map<String, JsonObject> drugs = new LinkedHashMap<>();
    private final Map<Long, String> units = new HashMap<>(), frequencies = new HashMap<>(), routes = new HashMap<>();
    private final Map<Long, JsonObject> allergies = new LinkedHashMap<>();
    private final List<JsonObject> diagnoses;
    private final List<Rx> prescriptions = new ArrayList<>();
    private final Set<String> references = new HashSet<>();
    private final Map<String, Long> reservedReferences = new HashMap<>();
    private final Map<Long, List<JsonObject>> orderSentences = new HashMap<>();
    private final Map<String, Object[]> pdfLinks = new HashMap<>();
    private final Map<String, Integer> vaccination = new HashMap<>();
    private long nextRxId = 100000, nextOrderSentenceId = 500;

    StubGateway(StubServer server) {
        this.s = server;
        JsonObject d = server.data;
        for (JsonObject u : objects(d.getAsJsonArray("drug_units"))) units.put(lng(u, "id"), str(u, "name"));
        for (JsonObject f : objects(d.getAsJsonArray("drug_frequencies"))) frequencies.put(lng(f, "id"), str(f, "name"));
        for (JsonObject r : objects(d.getAsJsonArray("drug_routes"))) routes.put(lng(r, "id"), str(r, "name"));
        for (JsonObject g : objects(d.getAsJsonArray("drugs"))) drugs.put(str(g, "code"), g);
        for (JsonObject a : objects(d.getAsJsonArray("allergic_conditions"))) allergies.put(lng(a, "id"), a);
        diagnoses = objects(d.getAsJsonArray("diagnoses"));
        patients = objects(d.getAsJsonArray("patients"));
        for (JsonObject p : patients) {
            JsonArray ids = p.has("allergy_ids") && p.get("allergy_ids").isJsonArray() ? p.getAsJsonArray("allergy_ids") : null;
            p.add("allergic_conditions", ids == null ? null : allergyList(ids, false));
        }
        for (JsonObject o : objects(d.getAsJsonArray("order_sentences")))
            orderSentences.computeIfAbsent(lng(o, "practitioner_id"), k -> new ArrayList<>()).add(orderSentence(o, ++nextOrderSentenceId));
        for (JsonObject seed : objects(d.getAsJsonArray("prescriptions"))) {
            nextRxId = Math.max(nextRxId, Long.parseLong(str(seed, "id")));
            JsonObject body = obj("notes", str(seed, "notes"), "diagnosis", codes(seed.getAsJsonArray("diagnosis")), "drugs", seed.get("drugs"));
            Rx rx = newRx(Long.parseLong(str(seed, "id")), str(seed, "reference"), practitioner(lng(seed, "practitioner_id")),
                    patient(str(seed, "patient_national_id")), body, LocalDateTime.parse(str(seed, "timestamp")), str(seed, "dispensing_record"));
            setStatus(rx, str(seed, "status"));
        }
        for (JsonObject v : objects(d.getAsJsonArray("vaccination"))) vaccination.put(str(v, "national_id"), (int) lng(v, "status_id"));
    }

    int issuedCount(long practitionerId) {
        return (int) prescriptions.stream().filter(rx -> rx.practitionerId == practitionerId).count();
    }

    void routes() {
        // ---- patients
        s.route("GET", "prescriptions-v2/patients/search", Auth.SESSION, r -> obj("data", patientJson(findPatient(r.q("national_id"), r.q("date_of_birth")))));
        s.route("PUT", "prescriptions-v2/patients/{national_id}", Auth.SESSION, r -> {
            JsonObject d = r.data();
            JsonObject p = patient(r.vars.get("national_id"));
            if (p == null) throw notFound("No patient with this ID");
            if (!blank(str(d, "national_id")) && !str(d, "national_id").equals(r.vars.get("national_id")))
                throw bad("The national ID in the body differs from the one in the path", "id_mismatch");
            if (!blank(str(d, "date_of_birth")) && !sameDate(str(d, "date_of_birth"), str(p, "gregorian_date_of_birth")))
                throw bad("The date of birth does not match this patient", "dob_mismatch");
            applyPatientUpdate(p, d);
            return obj("data", patientJson(p));
        });
        s.route("GET", "prescriptions/medication-history", Auth.SESSION, r -> {
            JsonObject p = findPatient(r.q("national_id"), r.q("date_of_birth"));
            return page(list(rx -> str(p, "national_id").equals(rx.patientId), null), r.qInt("page", 1), r.qInt("page_size", 10));
        });

        // ---- catalogues
        s.route("GET", "diagnosis/diagnosis/search", Auth.SESSION, r -> {
            JsonArray results = new JsonArray();
            String q = r.q("name");
            for (JsonObject dx : diagnoses) if (!blank(q) && matches(dx, q, "name", "code") && results.size() < 50) results.add(dx.deepCopy());
            return obj("results", results);
        });
        s.route("GET", "prescriptions/allergic_conditions", Auth.SESSION, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : allergies.values()) if (matches(a, r.q("name"), "name")) l.add(a);
            l.sort(Comparator.comparing(a -> str(a, "name")));
            return page(l, r.qInt("page", 1), r.qInt("page_size", 20));
        });
        s.route("GET", "prescriptions/drugs/units", Auth.SESSION, r -> obj("data", idNames(units)));
        s.route("GET", "prescriptions/drugs/frequencies", Auth.SESSION, r -> obj("data", idNames(frequencies)));
        s.route("GET", "prescriptions/drugs/search", Auth.SESSION, r -> {
            List<JsonObject> l = new ArrayList<>();
            String q = r.q("name");
            for (JsonObject g : drugs.values())
                if (!blank(q) && bool(g, "active_status") && matches(g, q, "display_name", "generic_name", "code")) l.add(drugSearchJson(g));
            l.sort(Comparator.comparing((JsonObject g) -> !bool(g, "is_favourite")).thenComparing(g -> str(g, "display_name")));
            return obj("data", l.subList(0, Math.min(50, l.size())));
        });

        // ---- order sentences of the signed-in practitioner
        s.route("GET", "prescriptions/my-order-sentences", Auth.SESSION, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : mySentences(r)) if (matches(o, r.q("name"), "name", "display_name")) l.add(o);
            if (!"-name".equals(r.q("order_by"))) l.sort(Comparator.comparing(o -> str(o, "name").toLowerCase(Locale.ROOT)));
            else l.sort(Comparator.comparing((JsonObject o) -> str(o, "name").toLowerCase(Locale.ROOT)).reversed());
            return page(l, r.qInt("page", 1), r.qInt("page_size", 10));
        });
        s.route("POST", "prescriptions/my-order-sentences", Auth.SESSION, r -> {
            JsonObject o = orderSentence(r.body(), ++nextOrderSentenceId);
            uniqueName(mySentences(r), o, null);
            mySentences(r).add(o);
            return o;
        });
        s.route("PUT", "prescriptions/my-order-sentences/{id}", Auth.SESSION, r -> {
            JsonObject old = mySentence(r);
            JsonObject o = orderSentence(r.body(), lng(old, "id"));
            uniqueName(mySentences(r), o, old);
            mySentences(r).set(mySentences(r).indexOf(old), o);
            return null;
        });
        s.route("DELETE", "prescriptions/my-order-sentences/{id}", Auth.SESSION, r -> {
            mySentences(r).remove(mySentence(r));
            return null;
        });

        // ---- prescriptions
        s.route("GET", "prescriptions-v2/prescriptions/generate_reference", Auth.SESSION, r -> {
            mayPrescribe(r.p);
            String ref;
            do { ref = "48" + String.format("%08d", s.random.nextInt(100_000_000)); } while (references.contains(ref));
            references.add(ref);
            reservedReferences.put(ref, pid(r.p));
            return obj("reference", ref);
        });
        s.route("POST", "prescriptions-v2/prescriptions", Auth.SESSION, r -> {
            mayPrescribe(r.p);
            JsonObject d = r.data();
            String ref = str(d, "reference");
            Long owner = reservedReferences.get(ref);
            if (owner == null || owner != pid(r.p)) throw bad("The reference is unknown or already used. Generate a new one", "invalid_reference");
            JsonObject pd = d.has("patient") && d.get("patient").isJsonObject() ? d.getAsJsonObject("patient") : new JsonObject();
            pd = pd.has("data") && pd.get("data").isJsonObject() ? pd.getAsJsonObject("data") : pd;
            JsonObject patient = patient(str(pd, "national_id"));
            if (patient == null) throw notFound("No patient with this ID");
            if (!blank(str(pd, "date_of_birth")) && !sameDate(str(pd, "date_of_birth"), str(patient, "gregorian_date_of_birth")))
                throw bad("The date of birth does not match this patient", "dob_mismatch");
            JsonObject updated = patient.deepCopy();
            applyPatientUpdate(updated, pd);
            if (num(updated, "weight") == null || num(updated, "height") == null || blank(str(updated, "phone_number")))
                throw bad("Weight, height and mobile number of the patient are needed before prescribing", "patient_incomplete");
            validateContent(d);
            applyPatientUpdate(patient, pd);
            reservedReferences.remove(ref);
            Rx rx = newRx(++nextRxId, ref, r.p, patient, d, LocalDateTime.now(s.zone), null);
            System.out.println("[stub] prescription " + ref + " issued for patient " + rx.patientId);
            return obj("message", "Prescription issued successfully", "data", json(rx));
        });
        s.route("GET", "prescriptions/prescriptions", Auth.SESSION, r ->
                page(list(rx -> rx.practitionerId == pid(r.p), r.q("search")), r.qInt("page", 1), r.qInt("page_size", 10)));
        s.route("POST", "prescriptions/prescription/{id}/lock", Auth.SESSION, r -> {
            Rx rx = own(r);
            changeable(rx);
            if (rx.lockId != null && rx.lockExpires > s.now() && rx.practitionerId != pid(r.p))
                throw conflict("The prescription is being edited elsewhere", "locked");
            rx.lockId = UUID.randomUUID().toString();
            rx.lockExpires = s.now() + 60_000L * s.settingInt("lock_minutes", 10);
            return obj("data", obj("lock_id", rx.lockId), "message", "Prescription locked");
        });
        s.route("DELETE", "prescriptions/prescription/{id}/lock", Auth.SESSION, r -> {
            Rx rx = own(r);
            checkLock(rx, r.headers.getFirst("X-Lock-Id"));
            String id = rx.lockId;
            rx.lockId = null;
            return obj("data", obj("lock_id", id), "message", "Prescription unlocked");
        });
        s.route("PUT", "prescriptions/prescription/{id}", Auth.SESSION, r -> {
            mayPrescribe(r.p);
            Rx rx = own(r);
            changeable(rx);
            checkLock(rx, r.headers.getFirst("X-Lock-Id"));
            JsonObject d = r.data();
            validateContent(d);
            fillContent(rx, d, null);
            rx.lockId = null;
            setStatus(rx, "updated");
            return obj("message", "Prescription updated successfully", "data", json(rx));
        });
        s.route("PUT", "prescriptions/prescription/{id}/re-issue", Auth.SESSION, r -> {
            mayPrescribe(r.p);
            Rx old = own(r);
            if (bool(json(old), "active")) throw bad("Only an inactive prescription can be reissued", "still_active");
            JsonObject d = r.data();
            validateContent(d);
            String ref;
            do { ref = "48" + String.format("%08d", s.random.nextInt(100_000_000)); } while (references.contains(ref));
            Rx rx = newRx(++nextRxId, ref, r.p, patient(old.patientId), d, LocalDateTime.now(s.zone), null);
            return obj("message", "Prescription reissued successfully", "data", json(rx));
        });
        s.route("POST", "prescriptions/prescription/{id}/status", Auth.SESSION, r -> {
            Rx rx = own(r);
            String status = str(r.data(), "status");
            if (!"voided".equals(status)) throw bad("Only the status \"voided\" can be set", "invalid_status");
            changeable(rx);
            if (rx.lockId != null && rx.lockExpires > s.now() && !rx.lockId.equals(r.headers.getFirst("X-Lock-Id")))
                throw conflict("The prescription is being edited", "locked");
            rx.lockId = null;
            setStatus(rx, "voided");
            return obj("data", obj("status", "voided"));
        });
        s.route("GET", "prescriptions/prescription/{id}/download-pdf", Auth.SESSION, r -> {
            Rx rx = rx(r.vars.get("id"));
            String token = UUID.randomUUID().toString().replace("-", "");
            pdfLinks.put(token, new Object[]{rx, s.now() + 60_000L * s.settingInt("pdf_link_minutes", 10)});
            return obj("data", obj("url", "http://" + r.host + "/files/" + token + "/eps_prescription_" + str(rx.json, "reference") + ".pdf"));
        });
        s.route("GET", "files/{token}/{name}", Auth.NONE, r -> {
            Object[] link = pdfLinks.get(r.vars.get("token"));
            if (link == null || (long) link[1] < s.now()) throw notFound("The download link is invalid or has expired");
            return new Raw("application/pdf", StubPdf.prescription(json((Rx) link[0])));
        });

        // ---- events
        s.route("GET", "events/categories", Auth.SESSION, r ->
                page(objects(s.data.getAsJsonArray("event_categories")), r.qInt("page", 1), r.qInt("page_size", 100)));
        s.route("GET", "events", Auth.SESSION, r -> {
            Long category = r.q("category_id") == null ? null : (long) r.qInt("category_id", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : objects(s.data.getAsJsonArray("events"))) {
                if (category != null && lng(e, "category_id") != category) continue;
                JsonObject ev = eventJson(e);
                if (matches(ev, r.q("search"), "name", "name_arabic", "description", "address") ||
                        matches(ev.getAsJsonObject("organization"), r.q("search"), "name")) l.add(ev);
            }
            l.sort(Comparator.comparing(e -> str(e, "start_date")));
            return page(l, r.qInt("page", 1), r.qInt("page_size", 10));
        });
        s.route("GET", "events/{id}", Auth.SESSION, r -> {
            for (JsonObject e : objects(s.data.getAsJsonArray("events")))
                if (r.vars.get("id").equals(str(e, "id"))) return eventJson(e);
            throw notFound("No event with id " + r.vars.get("id"));
        });

        // ---- COVID vaccine
        s.route("GET", "covid-vaccine/applications/{id}/status", Auth.SESSION, r -> {
            Integer status = vaccination.get(r.vars.get("id"));
            boolean ar = isArabic(r);
            if (status == null) return obj("ok", false, "message", ar ? "لا يوجد طلب" : "No vaccination application found", "data", null);
            JsonObject st = vaccinationStatus(status);
            return obj("ok", true, "message", str(st, ar ? "status_ar" : "status_en"), "data", st);
        });
        s.route("POST", "covid-vaccine/applications", Auth.SESSION, r -> {
            JsonObject b = r.body();
            String id = null;
            for (String k : new String[]{"apllicantId", "applicantId", "requesterId", "id_number", "national_id"})
                if (id == null && !blank(str(b, k))) id = str(b, k).trim();
            if (id == null) id = str(r.p, "identifaction_number");
            if (!id.matches("[12]\\d{9}")) throw bad("The applicant ID is not a valid national ID or iqama", "invalid_id");
            if (vaccination.containsKey(id)) return obj("ok", false, "message", "An application already exists for " + id);
            vaccination.put(id, 1);
            System.out.println("[stub] vaccination application for " + id + ": " + b);
            return obj("ok", true, "message", isArabic(r) ? "تم استلام طلبك" : "Your application was received and is under review");
        });
        s.route("POST", "covid-vaccine/register-external", Auth.SESSION, r -> {
            JsonObject b = r.body();
            String id = require(b, "id_number", "The ID number");
            Integer status = vaccination.get(id);
            if (status == null || status != 2) return obj("message", "No approved application for " + id, "ok", false, "data", null);
            require(b, "first_name", "The first name");
            require(b, "date_of_birth", "The date of birth");
            return obj("message", "Registered", "ok", true, "data", obj("access_token", UUID.randomUUID().toString(), "is_verified", true));
        });
    }

    // ------------------------------------------------------------------ patients

    JsonObject patient(String nationalId) {
        for (JsonObject p : patients) if (nationalId != null && nationalId.trim().equals(str(p, "national_id"))) return p;
        return null;
    }

    JsonObject practitioner(long id) {
        for (JsonObject p : s.practitioners) if (pid(p) == id) return p;
        throw new IllegalStateException("stub data: no practitioner " + id);
    }

    JsonObject findPatient(String nationalId, String dateOfBirth) {
        if (nationalId == null || !nationalId.trim().matches("[12]\\d{9}")) throw bad("Enter a valid national ID or iqama number", "invalid_id");
        if (parseDate(dateOfBirth) == null) throw bad("Enter the date of birth", "invalid_date_of_birth");
        JsonObject p = patient(nationalId);
        if (p == null || !sameDate(dateOfBirth, str(p, "gregorian_date_of_birth")))
            throw notFound("No patient found with this ID and date of birth");
        return p;
    }

    /** The Patient JSON the app reads; citizens' date_of_birth is Hijri, others' Gregorian. */
    JsonObject patientJson(JsonObject p) {
        LocalDate dob = parseDate(str(p, "gregorian_date_of_birth"));
        boolean citizen = bool(p, "is_citizen");
        JsonObject o = pick(p, "id", "national_id", "is_citizen", "first_name", "father_name", "grand_father_name", "family_name",
                "english_first_name", "english_second_name", "english_third_name", "english_last_name", "gender",
                "gregorian_date_of_birth", "phone_number", "weight", "height", "nationality", "nationality_arabic",
                "pregnant", "breastfeeding", "pregnancy_due_date", "allergic_conditions", "weight_updated_at", "allergies_updated_at");
        o.addProperty("second_name", str(p, "father_name"));
        o.addProperty("third_name", str(p, "grand_father_name"));
        o.addProperty("last_name", str(p, "family_name"));
        o.addProperty("english_name", String.join(" ", nonBlank(str(p, "english_first_name"), str(p, "english_second_name"),
                str(p, "english_third_name"), str(p, "english_last_name"))));
        o.addProperty("date_of_birth", citizen ? hijri(dob) : dob.toString());
        o.addProperty("age", Period.between(dob, s.today()).getYears());
        o.addProperty("gender_specified", !blank(str(p, "gender")));
        o.addProperty("allergies_are_set", p.get("allergic_conditions") != null && p.get("allergic_conditions").isJsonArray());
        o.addProperty("iqama_no", citizen ? 0 : Long.parseLong(str(p, "national_id")));
        o.addProperty("log_id", 0);
        o.addProperty("status", "active");
        o.addProperty("is_dead", false);
        return o;
    }

    static List<String> nonBlank(String... parts) {
        List<String> l = new ArrayList<>();
        for (String p : parts) if (!blank(p)) l.add(p);
        return l;
    }

    /** Applies the fields the app sends (UpdatePatientInfoData); absent or null fields stay. */
    void applyPatientUpdate(JsonObject patient, JsonObject d) {
        // Every check passes before anything is written: the changes go to a copy, put back at the end.
        JsonObject p = patient.deepCopy();
        boolean female = "female".equalsIgnoreCase(str(p, "gender"));
        String time = LocalDateTime.now(s.zone).format(SERVER_TIME);
        Double weight = num(d, "weight"), height = num(d, "height");
        if (weight != null) {
            if (weight < 1 || weight > 350) throw bad("The weight must be between 1 and 350 kg", "invalid_weight");
            p.addProperty("weight", weight);
            p.addProperty("weight_updated_at", time);
        }
        if (height != null) {
            if (height < 20 || height > 250) throw bad("The height must be between 20 and 250 cm", "invalid_height");
            p.addProperty("height", height);
        }
        if (!blank(str(d, "phone_number"))) {
            String phone = normalizePhone(str(d, "phone_number"));
            if (phone == null) throw bad("Enter a valid Saudi mobile number", "invalid_phone");
            p.addProperty("phone_number", phone);
        }
        if (d.has("pregnant") && !d.get("pregnant").isJsonNull()) {
            boolean pregnant = bool(d, "pregnant");
            if (pregnant && !female) throw bad("Only a female patient can be pregnant", "invalid_pregnancy");
            p.addProperty("pregnant", pregnant);
            if (!pregnant) p.add("pregnancy_due_date", null);
        }
        if (!blank(str(d, "pregnancy_due_date"))) {
            LocalDate due = parseDate(str(d, "pregnancy_due_date"));
            if (due == null || due.isBefore(s.today()) || due.isAfter(s.today().plusWeeks(42)))
                throw bad("The due date must be within the next 42 weeks", "invalid_due_date");
            p.addProperty("pregnancy_due_date", due.toString());
        }
        if (d.has("breastfeeding") && !d.get("breastfeeding").isJsonNull()) {
            if (bool(d, "breastfeeding") && !female) throw bad("Only a female patient can be breastfeeding", "invalid_breastfeeding");
            p.addProperty("breastfeeding", bool(d, "breastfeeding"));
        }
        if (d.has("allergic_conditions") && d.get("allergic_conditions").isJsonArray()) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("allergic_conditions"))
                if (e.isJsonObject()) ids.add(lng(e.getAsJsonObject(), "id"));
            p.add("allergic_conditions", allergyList(ids, true));
            p.addProperty("allergies_updated_at", time);
        }
        for (Map.Entry<String, JsonElement> e : p.entrySet()) patient.add(e.getKey(), e.getValue());
    }

    /** Allergy objects for these ids; the app's "no allergies" item (-100) means an empty list. */
    JsonArray allergyList(JsonArray ids, boolean fromApp) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) {
            long id = e.getAsLong();
            if (id == -100) continue;
            JsonObject a = allergies.get(id);
            if (a == null) throw fromApp ? bad("Unknown allergic condition " + id, "invalid_allergy") : new IllegalStateException("stub data: allergy " + id);
            out.add(a.deepCopy());
        }
        return out;
    }

    // ------------------------------------------------------------------ catalogues

    static List<JsonObject> idNames(Map<Long, String> m) {
        List<JsonObject> l = new ArrayList<>();
        m.forEach((id, name) -> l.add(obj("id", id, "name", name)));
        return l;
    }

    JsonObject drugSearchJson(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("route_of_admin", routes.get(lng(g, "route_of_admin_id")));
        return o;
    }

    static List<JsonObject> codes(JsonArray codes) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement c : codes) l.add(obj("code", c.getAsString()));
        return l;
    }

    /** A drug line checked against the catalogue; unit, frequency, route and name come from it. */
    JsonObject drugLine(JsonObject req, long id, long rxId, String dispensing) {
        String code = str(req, "drug_code");
        JsonObject g = drugs.get(code);
        if (g == null) throw bad("Unknown drug " + code, "invalid_drug");
        if (!bool(g, "active_status")) throw bad(str(g, "display_name") + " is no longer available", "drug_inactive");
        String unit = units.get(lng(req, "unit_id")), freq = frequencies.get(lng(req, "frequency_id"));
        if (unit == null) throw bad("Choose the dose unit of " + str(g, "display_name"), "invalid_unit");
        if (freq == null) throw bad("Choose the frequency of " + str(g, "display_name"), "invalid_frequency");
        Double dose = num(req, "dose"), duration = num(req, "duration");
        if (dose == null || dose <= 0) throw bad("Enter the dose of " + str(g, "display_name"), "invalid_dose");
        if (duration == null || duration <= 0) throw bad("Enter the duration of " + str(g, "display_name"), "invalid_duration");
        String durationUnit = blank(str(req, "duration_unit")) ? "day" : str(req, "duration_unit");
        return obj("id", id, "duration_unit", durationUnit, "duration", duration, "instructions", str(req, "instructions"),
                "start", s.today().toString(), "prn", bool(req, "prn"), "dose", dose, "display_name", str(g, "display_name"),
                "prescription", rxId, "frequency", freq, "frequency_id", lng(req, "frequency_id"), "unit", unit,
                "unit_id", lng(req, "unit_id"), "drug_code", code, "indications", blank(str(req, "indications")) ? "" : str(req, "indications"),
                "route_of_administration", routes.get(lng(g, "route_of_admin_id")), "dispensing_record", dispensing);
    }

    JsonObject orderSentence(JsonObject b, long id) {
        String name = require(b, "name", "The order sentence name");
        JsonObject o = pick(drugLine(b, id, 0, null), "id", "frequency_id", "frequency", "route_of_administration", "duration",
                "dose", "drug_code", "unit_id", "unit", "instructions", "indications", "prn", "duration_unit", "display_name");
        o.addProperty("name", name);
        o.add("start", null);
        return o;
    }

    List<JsonObject> mySentences(Req r) { return orderSentences.computeIfAbsent(pid(r.p), k -> new ArrayList<>()); }

    JsonObject mySentence(Req r) {
        for (JsonObject o : mySentences(r)) if (r.vars.get("id").equals(str(o, "id"))) return o;
        throw notFound("Order sentence " + r.vars.get("id") + " not found");
    }

    static void uniqueName(List<JsonObject> list, JsonObject o, JsonObject except) {
        for (JsonObject x : list)
            if (x != except && str(x, "name").equalsIgnoreCase(str(o, "name")))
                throw conflict("An order sentence named \"" + str(o, "name") + "\" already exists", "duplicate_name");
    }

    // ------------------------------------------------------------------ prescriptions

    void mayPrescribe(JsonObject p) {
        if (!bool(p, "e_prescription")) throw forbidden("You have no e-prescription permission", "no_permission");
        if (!s.licenceActive(p)) throw forbidden("Your licence expired on " + str(p, "license_expiry"), "licence_expired");
    }

    /** Checks diagnoses and drugs of an issue/update/reissue body before anything changes. */
    void validateContent(JsonObject d) {
        if (!d.has("diagnosis") || !d.get("diagnosis").isJsonArray() || d.getAsJsonArray("diagnosis").isEmpty())
            throw bad("Add at least one diagnosis", "missing_diagnosis");
        for (JsonElement e : d.getAsJsonArray("diagnosis")) diagnosis(str(e.getAsJsonObject(), "code"));
        if (!d.has("drugs") || !d.get("drugs").isJsonArray() || d.getAsJsonArray("drugs").isEmpty())
            throw bad("Add at least one drug", "missing_drugs");
        Set<String> seen = new HashSet<>();
        for (JsonElement e : d.getAsJsonArray("drugs")) {
            drugLine(e.getAsJsonObject(), 0, 0, null);
            if (!seen.add(str(e.getAsJsonObject(), "drug_code"))) throw bad("The same drug is listed twice", "duplicate_drug");
        }
    }

    JsonObject diagnosis(String code) {
        for (JsonObject dx : diagnoses) if (dx.get("code").getAsString().equalsIgnoreCase(String.valueOf(code))) return dx;
        throw bad("Unknown diagnosis code " + code, "invalid_diagnosis");
    }

    Rx newRx(long id, String reference, JsonObject practitioner, JsonObject patient, JsonObject content, LocalDateTime at, String dispensing) {
        Rx rx = new Rx();
        rx.practitionerId = pid(practitioner);
        rx.patientId = str(patient, "national_id");
        rx.issuedAt = at;
        JsonObject pj = patientJson(patient);
        rx.json = obj("id", String.valueOf(id), "prescription_id", String.valueOf(id), "reference", reference,
                "name", str(pj, "english_name"),
                "name_arabic", String.join(" ", nonBlank(str(patient, "first_name"), str(patient, "father_name"), str(patient, "family_name"))),
                "patient", obj("data", pj),
                "practitioner", obj("id", pid(practitioner), "national_id", Long.parseLong(str(practitioner, "identifaction_number")),
                        "registration_number", str(practitioner, "registration_number")),
                "timestamp", at.atOffset(s.zone).format(RX_TIME));
        fillContent(rx, content, dispensing);
        setStatus(rx, "prescribed");
        references.add(reference);
        prescriptions.add(rx);
        return rx;
    }

    void fillContent(Rx rx, JsonObject d, String dispensing) {
        long id = Long.parseLong(str(rx.json, "id"));
        JsonArray dx = new JsonArray(), drugLines = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("diagnosis")) {
            JsonObject c = diagnosis(str(e.getAsJsonObject(), "code"));
            dx.add(obj("id", id * 100 + dx.size() + 1, "code", str(c, "code"), "name", str(c, "name"), "prescription", id));
        }
        for (JsonElement e : d.getAsJsonArray("drugs")) drugLines.add(drugLine(e.getAsJsonObject(), id * 100 + drugLines.size() + 1, id, dispensing));
        for (JsonElement line : drugLines) line.getAsJsonObject().addProperty("start", rx.issuedAt.toLocalDate().toString());
        rx.json.addProperty("notes", blank(str(d, "notes")) ? "" : str(d, "notes"));
        rx.json.add("diagnosis", dx);
        rx.json.add("drugs", drugLines);
    }

    void setStatus(Rx rx, String status) {
        rx.json.addProperty("status", status);
        rx.json.addProperty("active", ACTIVE.contains(status));
    }

    /** The prescription as the app reads it, after the validity rule: unfilled ones expire. */
    JsonObject json(Rx rx) {
        if (CHANGEABLE.contains(str(rx.json, "status"))
                && rx.issuedAt.plusDays(s.settingInt("prescription_validity_days", 30)).isBefore(LocalDateTime.now(s.zone)))
            setStatus(rx, "expired");
        return rx.json;
    }

    List<JsonObject> list(Predicate<Rx> filter, String search) {
        List<Rx> l = new ArrayList<>();
        for (Rx rx : prescriptions) {
            if (!filter.test(rx)) continue;
            JsonObject j = json(rx);
            if (matches(j, search, "reference", "name", "name_arabic", "prescription_id") || (search != null && search.trim().equals(rx.patientId)))
                l.add(rx);
        }
        l.sort(Comparator.comparing((Rx rx) -> rx.issuedAt).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Rx rx : l) out.add(rx.json);
        return out;
    }

    Rx rx(String id) {
        for (Rx rx : prescriptions) if (str(rx.json, "id").equals(id)) return rx;
        throw notFound("Prescription " + id + " not found");
    }

    Rx own(Req r) {
        Rx rx = rx(r.vars.get("id"));
        if (rx.practitionerId != pid(r.p)) throw forbidden("Only the prescribing practitioner can change this prescription", "not_owner");
        return rx;
    }

    void changeable(Rx rx) {
        String status = str(json(rx), "status");
        if (!CHANGEABLE.contains(status)) throw bad("A " + status.replace('_', ' ') + " prescription cannot be changed", "not_changeable");
    }

    void checkLock(Rx rx, String lockId) {
        if (rx.lockId == null || rx.lockExpires <= s.now()) throw conflict("Lock the prescription before changing it", "not_locked");
        if (!rx.lockId.equals(lockId)) throw conflict("The lock id does not match", "lock_mismatch");
    }

    // ------------------------------------------------------------------ events and vaccination

    JsonObject eventJson(JsonObject e) {
        JsonObject o = pick(e, "id", "name", "name_arabic", "start_date", "end_date", "address", "description",
                "description_arabic", "link", "cpd_hours", "event_type", "image");
        o.add("category", lookup("event_categories", e, "category_id"));
        o.add("organization", lookup("event_organizations", e, "organization_id"));
        o.add("specialty", lookup("specialties", e, "specialty_id"));
        o.add("city", lookup("event_cities", e, "city_id"));
        o.add("created_by", null);
        o.add("updated_by", null);
        o.addProperty("created_at", "2026-11-01T09:00:00");
        o.addProperty("updated_at", "2026-11-01T09:00:00");
        return o;
    }

    JsonElement lookup(String table, JsonObject e, String key) {
        if (str(e, key) == null) return null;
        for (JsonObject x : objects(s.data.getAsJsonArray(table))) if (lng(x, "id") == lng(e, key)) return x.deepCopy();
        throw new IllegalStateException("stub data: no " + table + " id " + str(e, key));
    }

    JsonObject vaccinationStatus(int id) {
        for (JsonObject v : objects(s.data.getAsJsonArray("vaccination_statuses"))) if (lng(v, "status_id") == id) return v.deepCopy();
        return obj("status_id", id, "status_en", "Unknown", "status_ar", "غير معروف");
    }

    static boolean isArabic(Req r) {
        String lang = r.headers.getFirst("Accept-Language");
        return lang != null && lang.toLowerCase(Locale.ROOT).startsWith("ar");
    }
}
