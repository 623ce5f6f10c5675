// Part of the stand-in server for the app's hosts (StubServer): not the real service.
package com.hy.sfacer.stub;

import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the picture host that the reports name (FaceService.CDN; a replacement, not the real
 * service). GET http://cdn.example/ and
 * - <key>: the uploaded photo, the S3 stand-in's object at that key in FaceService.BUCKET;
 * - aged/<age>/<key>: that photo greyed and faded, the more the older the age;
 * - baby?father=<key>&mother=<key>&race=<1..6>: the two photos blended half and half, at the father photo's
 *   size, tinted with the skin tone of the race picked (RaceGroup's ids);
 * - merge?face=<key>&template=<template key>&size=<w>x<h>&rate=<merge rate>: the template's picture with
 *   the photo's face box pasted into the template's face box (Derive.faceBox), rate percent opaque;
 * - celebrity/<Name>.jpg, template/<group>/<name>.jpg?size=<w>x<h> (stubdata/texts.json), the quiz
 *   pictures that stubdata/quizzes.json names and smile/<0..2>.png (the smile test's icons): placeholders
 *   for the stand-in's own data, one solid rectangle each in a colour of its own, 240x240 but templates.
 * Made pictures are PNGs computed at request time. A name it holds no picture for gets 404; dispatch
 * answers null for any other host.
 */
public class PictureHost {

    private static final String HOST = HttpUrl.parse(FaceService.CDN).host();

    /** The paths of the placeholders, in the order that picks their colours. */
    private final List<String> placeholders = new ArrayList<>();

    public PictureHost() {
        JsonObject texts = FaceService.data("texts.json").getAsJsonObject();
        for (JsonElement star : texts.getAsJsonArray("celebrities")) {
            placeholders.add("celebrity/" + Derive.str(star.getAsJsonObject(), "name").replace(' ', '_') + ".jpg");
        }
        JsonObject templates = texts.getAsJsonObject("templates");
        for (String group : templates.keySet()) {
            for (JsonElement name : templates.getAsJsonArray(group)) {
                placeholders.add("template/" + group + "/" + name.getAsString() + ".jpg");
            }
        }
        quizPictures(FaceService.data("quizzes.json"));
        for (int i = 0; i < texts.getAsJsonArray("smile_evaluations").size(); i++) {
            placeholders.add("smile/" + i + ".png");
        }
    }

    private void quizPictures(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::quizPictures);
        } else if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(entry -> quizPictures(entry.getValue()));
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith(FaceService.CDN)) {
            placeholders.add(e.getAsString().substring(FaceService.CDN.length()));
        }
    }

    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = HttpUrl.parse(request.getRequestLine().split(" ")[1]);
        if (url == null || !url.host().equals(HOST)) {
            return null;
        }
        String path = url.encodedPath().substring(1);
        try {
            BufferedImage made;
            if (path.startsWith("aged/")) {
                String[] ageAndKey = path.split("/", 3);
                made = aged(photo(ageAndKey[2]), Integer.parseInt(ageAndKey[1]));
            } else if (path.equals("baby")) {
                made = blend(photo(url.queryParameter("father")), photo(url.queryParameter("mother")), url.queryParameter("race"));
            } else if (path.equals("merge")) {
                made = merge(placeholder(url.queryParameter("template"), url.queryParameter("size")),
                        photo(url.queryParameter("face")), Integer.parseInt(url.queryParameter("rate")));
            } else if (placeholders.contains(path)) {
                made = placeholder(path, url.queryParameter("size"));
            } else {
                File stored = AmazonS3Client.objectFile(FaceService.BUCKET, path);
                if (!stored.isFile()) {
                    return notHeld(path);
                }
                return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(stored.toPath())));
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(made, "png", png);
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
        } catch (Missing e) {
            return notHeld(e.getMessage());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private static MockResponse notHeld(String name) {
        return new MockResponse().setResponseCode(404).setBody("no picture " + name);
    }

    /** A picture that the request names and the host does not hold. */
    private static class Missing extends Exception {
        Missing(String name) {
            super(name);
        }
    }

    private static BufferedImage photo(String key) throws Exception {
        File stored = key == null ? null : AmazonS3Client.objectFile(FaceService.BUCKET, key);
        BufferedImage image = stored != null && stored.isFile() ? ImageIO.read(stored) : null;
        if (image == null) {
            throw new Missing(key);
        }
        return image;
    }

    /** A placeholder: a solid rectangle of the colour its place among the placeholders picks. */
    private BufferedImage placeholder(String path, String size) throws Missing {
        int index = placeholders.indexOf(path);
        if (index < 0) {
            throw new Missing(path);
        }
        String[] wh = size == null ? new String[]{"240", "240"} : size.split("x");
        BufferedImage out = new BufferedImage(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.getHSBColor(index * 0.618f % 1, 0.6f, 0.9f));
        g.fillRect(0, 0, out.getWidth(), out.getHeight());
        g.dispose();
        return out;
    }

    private static BufferedImage aged(BufferedImage photo, int age) {
        double fade = Math.min(0.8, age / 100.0);
        BufferedImage out = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                Color c = new Color(photo.getRGB(x, y));
                int grey = (c.getRed() * 299 + c.getGreen() * 587 + c.getBlue() * 114) / 1000;
                int v = (int) (grey + (255 - grey) * fade);
                out.setRGB(x, y, new Color(v, v, v).getRGB());
            }
        }
        return out;
    }

    /** The skin tones of the baby's races 1 to 6. */
    private static final int[] TONES = {0xFFDBAC, 0xF1C27D, 0xE0AC69, 0xC68642, 0x8D5524, 0xD2A77D};

    private static BufferedImage blend(BufferedImage father, BufferedImage mother, String race) {
        BufferedImage out = new BufferedImage(father.getWidth(), father.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(father, 0, 0, null);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g.drawImage(mother, 0, 0, out.getWidth(), out.getHeight(), null);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f));
        g.setColor(new Color(TONES[Math.floorMod(Integer.parseInt(race) - 1, TONES.length)]));
        g.fillRect(0, 0, out.getWidth(), out.getHeight());
        g.dispose();
        return out;
    }

    private static BufferedImage merge(BufferedImage template, BufferedImage photo, int rate) {
        JsonObject from = Derive.faceBox(photo.getWidth(), photo.getHeight()), to = Derive.faceBox(template.getWidth(), template.getHeight());
        int sx = from.get("left").getAsInt(), sy = from.get("top").getAsInt(), tx = to.get("left").getAsInt(), ty = to.get("top").getAsInt();
        Graphics2D g = template.createGraphics();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, rate / 100f));
        g.drawImage(photo, tx, ty, tx + to.get("width").getAsInt(), ty + to.get("height").getAsInt(),
                sx, sy, sx + from.get("width").getAsInt(), sy + from.get("height").getAsInt(), null);
        g.dispose();
        return template;
    }
}
