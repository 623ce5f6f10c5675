// Part of the stand-in server for the app's hosts (StubServer): not the real service.
package com.hy.sfacer.stub;

import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;

/**
 * The answers of the FaceApi and HandApi endpoints (main and extra hosts). Every answer is computed
 * from the request: the face box from the uploaded image's size, scores and texts from the images'
 * contents (their etags, through Derive), reports kept per device (ReportStore), quizzes and texts from stubdata/.
 */
class FaceService {

    /** The bucket the app's uploader writes to (utils.s3.AmazonS3Utils). */
    static final String BUCKET = "YOUR_BUCKET_NAME";
    static final String CDN = "http://cdn.example/";

    private final JsonObject texts = data("texts.json").getAsJsonObject();
    private final JsonArray quizzes = data("quizzes.json").getAsJsonArray();
    private final ReportStore store = new ReportStore();

    /** A data file of the stand-in (stubdata/ on the test class path). */
    static JsonElement data(String name) {
        return new JsonParser().parse(new InputStreamReader(FaceService.class.getResourceAsStream("/stubdata/" + name), StandardCharsets.UTF_8));
    }

    static JsonObject status(String code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("status_code", code);
        status.addProperty("code", code);
        status.addProperty("message", message);
        status.addProperty("detailMessage", message);
        JsonObject out = new JsonObject();
        out.add("status_result", status);
        return out;
    }

    JsonObject answer(HttpUrl url, JsonObject body) {
        String path = url.encodedPath().replaceFirst("^/", "");
        String device = Derive.str(body.getAsJsonObject("device"), "did");
        boolean limited = body.has("time_limit") && body.get("time_limit").getAsBoolean();
        switch (path) {
            case "api/v1/face/detect":
                return detect(body);
            case "api/v1/wisdom/listHot":
                return listHot();
            case "api/v1/wisdom/answer":
                return wisdom(device);
            case "api/v1/template":
                return templates(body);
            case "api/v1/template/merge":
                return merge(body);
            case "api/v1/quiz/list":
                return quizList(url);
            case "api/v1/quiz/fetch":
                return quiz(Derive.str(body, "quiz_id"));
            case "api/v1/report/list":
                return reportList(url, device, body.getAsJsonArray("accept_module"));
            case "api/v1/report/download":
            case "api/v1/report/remove":
                return report(path.endsWith("remove"), device, Derive.str(body, "module"), Derive.str(body, "report_id"));
            case "api/v1/functional_module/status":
                return moduleStatus(device, limited);
            default:
                return generate(path, device, limited, body);
        }
    }

    // ---- faces

    /** The size of an uploaded image: the stored file's when it can be read, else the size the request states. */
    static int[] sizeOf(JsonObject image) {
        if (image == null) {
            return new int[]{0, 0};
        }
        try {
            BufferedImage stored = ImageIO.read(AmazonS3Client.objectFile(BUCKET, Derive.str(image, "key")));
            if (stored != null) {
                return new int[]{stored.getWidth(), stored.getHeight()};
            }
        } catch (Exception e) {
            // not stored here, or not an image: fall back to the stated size
        }
        return new int[]{image.has("image_width") ? image.get("image_width").getAsInt() : 0,
                image.has("image_height") ? image.get("image_height").getAsInt() : 0};
    }

    static boolean hasFace(JsonObject image) {
        int[] size = sizeOf(image);
        return size[0] >= 16 && size[1] >= 16;
    }

    static JsonObject boxOf(JsonObject image) {
        int[] size = sizeOf(image);
        return Derive.faceBox(size[0], size[1]);
    }

    private JsonObject detect(JsonObject body) {
        JsonObject image = body.getAsJsonObject("image");
        if (!hasFace(image)) {
            return status("FACE_NOT_FOUND", "no face found in the image");
        }
        Derive d = new Derive(Derive.of(image));
        JsonObject face = boxOf(image);
        face.addProperty("face_id", d.between("id", 1, 99999));
        face.addProperty("gender", d.between("gender", 0, 1) == 0 ? "M" : "F");
        face.addProperty("age", String.valueOf(d.between("age", 16, 60)));
        face.addProperty("ethnicity", d.between("ethnicity", 0, 5));
        face.add("landmark", Derive.landmark(face));
        JsonObject pose = new JsonObject();
        pose.addProperty("yaw_angle", d.between("yaw", -15, 15));
        pose.addProperty("roll_angle", d.between("roll", -10, 10));
        pose.addProperty("pitch_angle", d.between("pitch", -10, 10));
        face.add("headpose", pose);
        JsonObject out = status("SUCCESS", "ok");
        JsonArray faces = new JsonArray();
        faces.add(face);
        out.add("face_info", faces);
        return out;
    }

    // ---- reports

    /** The modules this server answers, in the order they were added (the newest last). */
    private static final List<String> MODULES = Arrays.asList("OLD_FORECAST", "BABY_FORECAST", "CELEBRITY_SIMILARITY",
            "DAILY_FACE", "EMOTION_FORECAST", "APPEARANCE_PK", "SMILE_TEST", "LOVE_COMPATIBILITY_V2",
            "ETHNICITY_FORECAST", "CONSTELLATION_PALMISTRY", "EXOTIC_LOOKS", "ANSWER_BOOK", "AGING_TOGETHER", "ANIMAL_FACE");

    private static String moduleOf(String path) {
        switch (path) {
            case "api/v1/old/report/generate": return "OLD_FORECAST";
            case "api/v1/baby/report/generate": return "BABY_FORECAST";
            case "api/v1/celebrity/random": return "CELEBRITY_SIMILARITY";
            case "api/v1/daily_face/report/generate": return "DAILY_FACE";
            case "api/v1/face/emotion": return "EMOTION_FORECAST";
            case "api/v1/appearance_pk/report/generate": return "APPEARANCE_PK";
            case "api/v1/smile_test/report/generate": return "SMILE_TEST";
            case "api/v2/love/compatibility": return "LOVE_COMPATIBILITY_V2";
            case "api/v1/ethnicity/report/generate": return "ETHNICITY_FORECAST";
            case "api/v1/hand/identity": return "CONSTELLATION_PALMISTRY";
            default: return null;
        }
    }

    /** A report endpoint: checks the free quota of time-limited devices, builds the report and keeps it. */
    private JsonObject generate(String path, String device, boolean limited, JsonObject body) {
        String module = moduleOf(path);
        if (module == null) {
            return status("NOT_FOUND", "no endpoint " + path);
        }
        if (limited && store.madeToday(device, module) >= texts.get("free_reports_per_day").getAsInt()) {
            return status("TIME_LIMIT", "free reports of " + module + " used up today");
        }
        JsonObject report = new JsonObject();
        report.addProperty("module", module);
        report.addProperty("report_id", store.newId(module));
        JsonObject attach = new JsonObject();
        JsonObject image = null;
        switch (module) {
            case "OLD_FORECAST": image = old(body, report, attach); break;
            case "BABY_FORECAST": image = baby(body, report, attach); break;
            case "CELEBRITY_SIMILARITY": image = celebrity(body, report, attach); break;
            case "DAILY_FACE": image = daily(body, report, attach); break;
            case "EMOTION_FORECAST": image = emotion(body, report, attach); break;
            case "APPEARANCE_PK": image = pk(body, report, attach); break;
            case "SMILE_TEST": image = smile(body, report, attach); break;
            case "LOVE_COMPATIBILITY_V2": image = love(body, report, attach); break;
            case "ETHNICITY_FORECAST": image = ethnicity(body, report, attach); break;
            default: image = hand(body, report);
        }
        if (image == null) {
            return status("FACE_NOT_FOUND", "no face found in the image");
        }
        JsonObject out = status("SUCCESS", "ok");
        store.keep(device, report, CDN + Derive.str(image, "key"), attach);
        if ("CONSTELLATION_PALMISTRY".equals(module)) {
            out.add("hand_lines", report.get("hand_lines"));
        } else {
            out.add("report", report);
        }
        return out;
    }

    private JsonObject old(JsonObject body, JsonObject report, JsonObject attach) {
        JsonObject image = body.getAsJsonObject("image");
        if (!hasFace(image)) {
            return null;
        }
        int age = body.get("age").getAsInt();
        for (String name : new String[]{"ethnicity", "gender", "original_age", "age"}) {
            report.add(name, body.get(name));
        }
        report.addProperty("old_image_url", CDN + "aged/" + age + "/" + Derive.str(image, "key"));
        report.add("author_s3_image_info", image);
        report.add("author_face_rectangle", body.has("face_rectangle") ? body.get("face_rectangle") : boxOf(image));
        report.addProperty("author_image_url", CDN + Derive.str(image, "key"));
        attach.addProperty("age", age);
        return image;
    }

    private JsonObject baby(JsonObject body, JsonObject report, JsonObject attach) {
        JsonObject father = body.getAsJsonObject("father_img"), mother = body.getAsJsonObject("mother_img");
        if (!hasFace(father) || !hasFace(mother)) {
            return null;
        }
        Derive d = new Derive(Derive.of(father) + Derive.of(mother) + "#" + Derive.str(body, "ethnicity"));
        String gender = Derive.str(body, "gender").isEmpty() ? (d.between("gender", 0, 1) == 0 ? "M" : "F") : Derive.str(body, "gender");
        report.addProperty("father_image_url", CDN + Derive.str(father, "key"));
        report.addProperty("mother_image_url", CDN + Derive.str(mother, "key"));
        report.addProperty("baby_image_url", CDN + "baby?father=" + Derive.str(father, "key") + "&mother=" + Derive.str(mother, "key")
                + "&race=" + Derive.str(body, "ethnicity"));
        report.addProperty("gender", gender);
        attach.addProperty("gender", gender);
        return father;
    }

    private JsonObject celebrity(JsonObject body, JsonObject report, JsonObject attach) {
        JsonObject image = body.getAsJsonObject("face_image");
        if (!hasFace(image)) {
            return null;
        }
        Derive d = new Derive(Derive.of(image));
        String gender = Derive.str(body, "gender");
        JsonArray same = new JsonArray();
        for (JsonElement c : texts.getAsJsonArray("celebrities")) {
            if (gender.isEmpty() || gender.equalsIgnoreCase(Derive.str(c.getAsJsonObject(), "gender"))) {
                same.add(c);
            }
        }
        JsonObject star = same.get(d.between("star", 0, same.size() - 1)).getAsJsonObject();
        for (String name : new String[]{"name", "gender", "profession", "describe"}) {
            report.add(name, star.get(name));
        }
        int degree = d.between("similar", 60, 98);
        report.addProperty("celebrity_image", CDN + "celebrity/" + star.get("name").getAsString().replace(' ', '_') + ".jpg");
        report.addProperty("similar_degree", degree);
        report.addProperty("user_image", CDN + Derive.str(image, "key"));
        attach.addProperty("similar_degree", degree);
        return image;
    }

    private JsonObject daily(JsonObject body, JsonObject report, JsonObject attach) {
        JsonObject image = body.getAsJsonObject("image");
        if (!hasFace(image)) {
            return null;
        }
        Derive d = new Derive(Derive.of(image) + java.time.LocalDate.now());
        double beauty = d.score("beauty", 60, 100);
        report.addProperty("avatar", CDN + Derive.str(image, "key"));
        report.addProperty("date", System.currentTimeMillis());
        report.addProperty("user_name", Derive.str(body.getAsJsonObject("device"), "did"));
        report.addProperty("beauty_score", beauty);
        report.addProperty("percentage_beyond", Math.round((beauty - 50) * 2) / 100.0);
        JsonObject overview = new JsonObject();
        overview.addProperty("skin_score", d.score("skin", 50, 100));
        overview.addProperty("expression_score", d.score("expression", 50, 100));
        overview.addProperty("summary", d.pick("summary", texts.getAsJsonArray("face_summaries")));
        report.add("face_overview", overview);
        JsonObject fortune = new JsonObject();
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement e : texts.getAsJsonArray("fortune_items")) {
            JsonObject item = e.getAsJsonObject(), out = new JsonObject();
            double score = d.between(Derive.str(item, "index"), 1, 5);
            total += score;
            out.add("index", item.get("index"));
            out.add("name", item.get("name"));
            out.addProperty("tips", d.pick("tips" + Derive.str(item, "index"), item.getAsJsonArray("tips")));
            out.addProperty("score", score);
            items.add(out);
        }
        fortune.addProperty("score", Math.round(total * 100 / items.size()) / 100.0);
        fortune.addProperty("summary", d.pick("fortune", texts.getAsJsonArray("fortune_summaries")));
        fortune.add("sub_items", items);
        report.add("fortune_forecast", fortune);
        JsonObject advice = new JsonObject();
        for (String kind : new String[]{"suit", "taboo"}) {
            JsonArray all = texts.getAsJsonArray(kind), two = new JsonArray();
            int first = d.between(kind, 0, all.size() - 1);
            two.add(all.get(first));
            two.add(all.get((first + 1 + d.between(kind + "2", 0, all.size() - 2)) % all.size()));
            advice.add(kind, two);
        }
        report.add("advice", advice);
        attach.addProperty("beauty_score", String.format(java.util.Locale.US, "%.2f", beauty));
        return image;
    }

    private static final String[] EMOTIONS = {"sadness", "neutral", "disgust", "anger", "surprise", "fear", "happiness"};

    private JsonObject emotion(JsonObject body, JsonObject report, JsonObject attach) {
        JsonObject image = body.getAsJsonObject("image");
        if (!hasFace(image)) {
            return null;
        }
        JsonObject person = boxOf(image);
        JsonObject scores = new Derive(Derive.of(image)).shares("emotion", EMOTIONS);
        String max = Derive.maxOf(scores);
        for (String name : EMOTIONS) {
            person.add(name, scores.get(name));
        }
        person.addProperty("max_emotion", max);
        person.addProperty("suggestion", texts.getAsJsonObject("emotion_suggestions").get(max).getAsString());
        JsonArray persons = new JsonArray();
        persons.add(person);
        report.addProperty("author_image_url", CDN + Derive.str(image, "key"));
        report.add("emotion_persons", persons);
        JsonArray labels = new JsonArray();
        labels.add(max);
        attach.add("emotion", labels);
        return image;
    }

    private static JsonObject faceScore(JsonObject image) {
        Derive d = new Derive(Derive.of(image));
        JsonObject out = new JsonObject();
        out.addProperty("img_url", CDN + Derive.str(image, "key"));
        double sum = 0;
        for (String part : new String[]{"eyes", "nose", "mouth", "skin", "expression", "shape"}) {
            double score = d.score(part, 50, 100);
            sum += score;
            out.addProperty(part + "_score", score);
        }
        out.addProperty("final_score", Math.round(sum * 100 / 6) / 100.0);
        return out;
    }

    private JsonObject pk(JsonObject body, JsonObject report, JsonObject attach) {
        JsonObject mine = body.getAsJsonObject("my_img"), other = body.getAsJsonObject("competitor_img");
        if (!hasFace(mine) || !hasFace(other)) {
            return null;
        }
        JsonObject me = faceScore(mine), competitor = faceScore(other);
        report.add("current_user", me);
        report.add("competitor", competitor);
        attach.addProperty("win", me.get("final_score").getAsDouble() >= competitor.get("final_score").getAsDouble());
        return mine;
    }

    private JsonObject smile(JsonObject body, JsonObject report, JsonObject attach) {
        JsonObject image = body.getAsJsonObject("image");
        if (!hasFace(image)) {
            return null;
        }
        JsonObject box = boxOf(image), face = new JsonObject();
        int score = new Derive(Derive.of(image)).between("smile", 10, 100);
        face.add("x", box.get("left"));
        face.add("y", box.get("top"));
        face.add("width", box.get("width"));
        face.add("height", box.get("height"));
        face.addProperty("score", score);
        face.addProperty("icon", CDN + "smile/" + (score / 34) + ".png");
        JsonArray faces = new JsonArray();
        faces.add(face);
        report.addProperty("img_url", CDN + Derive.str(image, "key"));
        report.add("faces", faces);
        report.add("evaluation", texts.getAsJsonArray("smile_evaluations").get(score / 34));
        attach.addProperty("highest", score);
        return image;
    }

    private JsonObject love(JsonObject body, JsonObject report, JsonObject attach) {
        JsonObject man = body.getAsJsonObject("man_image"), woman = body.getAsJsonObject("female_image");
        if (!hasFace(man) || !hasFace(woman)) {
            return null;
        }
        int score = new Derive(Derive.of(man) + Derive.of(woman)).between("love", 40, 100);
        report.addProperty("man_image", CDN + Derive.str(man, "key"));
        report.addProperty("female_image", CDN + Derive.str(woman, "key"));
        report.addProperty("score", score);
        report.add("content", texts.getAsJsonArray("love_contents").get((score - 40) / 21));
        attach.addProperty("compati_score", score);
        return man;
    }

    private JsonObject ethnicity(JsonObject body, JsonObject report, JsonObject attach) {
        JsonObject image = body.getAsJsonObject("image");
        if (!hasFace(image)) {
            return null;
        }
        String[] names = {"caucasian", "asian", "black", "hispanic_or_latino", "middle_eastern_or_north_african", "other"};
        JsonObject shares = new Derive(Derive.of(image)).shares("ethnicity", names);
        report.addProperty("author_image_url", CDN + Derive.str(image, "key"));
        for (String name : names) {
            // percents with one decimal
            shares.addProperty(name, Math.round(shares.get(name).getAsDouble() * 1000) / 10.0);
            report.add(name.startsWith("middle") ? name : name + "_score", shares.get(name));
        }
        String max = Derive.maxOf(shares);
        attach.addProperty("max_ethnicity", max);
        attach.add("score", shares.get(max));
        return image;
    }

    private JsonObject hand(JsonObject body, JsonObject report) {
        JsonObject image = body.getAsJsonObject("hand_img");
        if (!hasFace(image)) {
            return null;
        }
        Derive d = new Derive(Derive.of(image));
        JsonArray lines = new JsonArray();
        JsonObject texts = this.texts.getAsJsonObject("hand_lines");
        for (String name : texts.keySet()) {
            JsonObject line = new JsonObject();
            JsonArray contents = new JsonArray();
            contents.add(d.pick(name, texts.getAsJsonArray(name)));
            line.addProperty("hand_line", name);
            line.addProperty("score", d.score(name, 50, 100));
            line.add("contents", contents);
            lines.add(line);
        }
        report.add("hand_lines", lines);
        return image;
    }

    private JsonObject report(boolean remove, String device, String module, String id) {
        if (!MODULES.contains(module)) {
            return status("UNKNOWN_MODULE", "no reports of module " + module);
        }
        ReportStore.Entry entry = store.find(device, id);
        if (entry == null || !module.equals(entry.record.get("module").getAsString())) {
            return status("REPORT_NOT_FOUND", "no " + module + " report " + id);
        }
        if (remove) {
            store.remove(device, id);
            return status("SUCCESS", "removed");
        }
        JsonObject out = status("SUCCESS", "ok");
        out.add("report", entry.report);
        return out;
    }

    private JsonObject reportList(HttpUrl url, String device, JsonArray accepted) {
        return page(url, store.records(device, accepted), "reports");
    }

    /** One page (page from 1) of the items, with the query of the next page while there is one. */
    private static JsonObject page(HttpUrl url, List<JsonObject> all, String key) {
        int page = Math.max(1, intParam(url, "page", 1)), size = Math.max(1, intParam(url, "size", 10));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(all.get(i));
        }
        JsonObject out = status("SUCCESS", "ok");
        out.add(key, items);
        if (page * size < all.size()) {
            out.addProperty("next_page_query_param", "page=" + (page + 1) + "&size=" + size);
        }
        return out;
    }

    private static int intParam(HttpUrl url, String name, int fallback) {
        try {
            return Integer.parseInt(url.queryParameter(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private JsonObject moduleStatus(String device, boolean limited) {
        JsonObject out = status("SUCCESS", "ok");
        JsonArray free = new JsonArray(), popular = new JsonArray();
        for (String module : MODULES) {
            if (!limited || store.madeToday(device, module) < texts.get("free_reports_per_day").getAsInt()) {
                free.add(module);
            }
        }
        // popular: the modules by the reports made of them, the rest after them; newest: the last added first
        store.popular().forEach(popular::add);
        JsonArray newest = new JsonArray();
        for (int i = 0; i < MODULES.size(); i++) {
            if (!popular.contains(new JsonPrimitive(MODULES.get(i)))) {
                popular.add(MODULES.get(i));
            }
            newest.add(MODULES.get(MODULES.size() - 1 - i));
        }
        out.add("free_modules", free);
        out.add("newest_modules", newest);
        out.add("popular_modules", popular);
        return out;
    }

    // ---- quizzes, answer book, templates

    private JsonObject quizList(HttpUrl url) {
        List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement quiz : quizzes) {
            JsonObject head = new JsonObject();
            for (String name : new String[]{"quiz_id", "type", "title", "cover_img", "overview_img"}) {
                head.add(name, quiz.getAsJsonObject().get(name));
            }
            all.add(head);
        }
        return page(url, all, "quizzes");
    }

    private JsonObject quiz(String id) {
        for (JsonElement quiz : quizzes) {
            if (id.equals(Derive.str(quiz.getAsJsonObject(), "quiz_id"))) {
                JsonObject out = status("SUCCESS", "ok");
                out.add("quiz_type", quiz.getAsJsonObject().get("type"));
                out.add("quiz", quiz);
                return out;
            }
        }
        return status("QUIZ_NOT_FOUND", "no quiz " + id);
    }

    private int asked;
    private final int[] askedOf = new int[64];

    private synchronized JsonObject wisdom(String device) {
        JsonArray wisdom = texts.getAsJsonArray("wisdom");
        Derive d = new Derive(device + "#" + (++asked));
        int which = d.between("question", 0, wisdom.size() - 1);
        askedOf[which]++;
        JsonObject entry = wisdom.get(which).getAsJsonObject(), report = new JsonObject();
        report.addProperty("module", "ANSWER_BOOK");
        report.add("title", entry.get("title"));
        report.addProperty("description", d.pick("answer", entry.getAsJsonArray("answers")));
        report.addProperty("score", d.between("score", 1, 100));
        JsonObject out = status("SUCCESS", "ok");
        out.add("report", report);
        return out;
    }

    /** The answer book's questions, the most asked first. */
    private synchronized JsonObject listHot() {
        JsonArray wisdom = texts.getAsJsonArray("wisdom"), titles = new JsonArray();
        Integer[] order = new Integer[wisdom.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, (a, b) -> askedOf[b] - askedOf[a]);
        for (int i : order) {
            JsonObject title = new JsonObject();
            title.add("title", wisdom.get(i).getAsJsonObject().get("title"));
            titles.add(title);
        }
        JsonObject out = status("SUCCESS", "ok");
        out.add("titles", titles);
        return out;
    }

    private JsonObject templates(JsonObject body) {
        JsonArray groups = new JsonArray();
        JsonObject all = texts.getAsJsonObject("templates");
        for (JsonElement asked : body.getAsJsonArray("group_list")) {
            if (!all.has(asked.getAsString())) {
                continue;
            }
            JsonObject group = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement name : all.getAsJsonArray(asked.getAsString())) {
                Derive d = new Derive(asked.getAsString() + "/" + name.getAsString());
                int w = d.between("w", 480, 1080), h = d.between("h", 640, 1440);
                String key = "template/" + asked.getAsString() + "/" + name.getAsString() + ".jpg";
                JsonObject t = new JsonObject();
                t.add("name", name);
                t.addProperty("template_url", CDN + key + "?size=" + w + "x" + h);
                t.addProperty("merge_rate", d.between("rate", 50, 90));
                t.add("face_rectangle", Derive.faceBox(w, h));
                t.addProperty("s3_key", key);
                t.addProperty("etag", Integer.toHexString(key.hashCode()));
                t.addProperty("template_width", w);
                t.addProperty("template_height", h);
                list.add(t);
            }
            group.add("name", asked);
            group.add("module_templates", list);
            groups.add(group);
        }
        if (groups.size() == 0) {
            return status("TEMPLATE_NOT_FOUND", "no such template group");
        }
        JsonObject out = status("SUCCESS", "ok");
        out.add("groups", groups);
        return out;
    }

    private JsonObject merge(JsonObject body) {
        JsonObject face = body.getAsJsonObject("face_image"), template = body.getAsJsonObject("template_image");
        if (!hasFace(face) || template == null) {
            return status("FACE_NOT_FOUND", "no face found in the image");
        }
        JsonObject out = status("SUCCESS", "ok");
        out.addProperty("image_url", CDN + "merge?face=" + Derive.str(face, "key") + "&template=" + Derive.str(template, "key")
                + "&size=" + Derive.str(template, "image_width") + "x" + Derive.str(template, "image_height") + "&rate=" + Derive.str(body, "merge_rate"));
        return out;
    }
}
