// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): the speech the run supplies in the system property speech.utterances ("zh-CN:你好|en-US:good morning|..."); each recognition takes the next utterance off the front.
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;
import java.util.regex.Pattern;

public final class Utterances {
    public static final String PROPERTY = "speech.utterances";
    private static final Pattern LANGUAGE = Pattern.compile("[A-Za-z]{2,3}(-[A-Za-z0-9]{2,8})*");
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "speech-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private Utterances() {
    }

    /** Takes the next utterance off the property: {language or null, text}; null when none is left. */
    public static synchronized String[] poll() {
        String rest = System.getProperty(PROPERTY);
        while (rest != null && !rest.isEmpty()) {
            int bar = rest.indexOf('|');
            String head = (bar < 0 ? rest : rest.substring(0, bar)).trim();
            rest = bar < 0 ? "" : rest.substring(bar + 1);
            if (rest.isEmpty()) {
                System.clearProperty(PROPERTY);
            } else {
                System.setProperty(PROPERTY, rest);
            }
            if (head.isEmpty()) continue;
            int colon = head.indexOf(':');
            if (colon > 0 && LANGUAGE.matcher(head.substring(0, colon)).matches()) {
                return new String[]{head.substring(0, colon), head.substring(colon + 1).trim()};
            }
            return new String[]{null, head};
        }
        return null;
    }

    /** The utterance's own language, else the first auto-detect candidate, else the recognition language. */
    public static String language(String spoken, AutoDetectSourceLanguageConfig autoDetect, SpeechConfig config) {
        if (spoken != null) return spoken;
        if (autoDetect != null && !autoDetect.languages.isEmpty()) return autoDetect.languages.get(0);
        if (config != null && config.speechRecognitionLanguage != null) return config.speechRecognitionLanguage;
        return "en-US";
    }

    /** The partial hypotheses heard before the final text: its first half, then all of it. */
    public static List<String> partials(String text) {
        List<String> partials = new ArrayList<>();
        int count = text.codePointCount(0, text.length());
        if (count > 1) partials.add(text.substring(0, text.offsetByCodePoints(0, count / 2)));
        partials.add(text);
        return partials;
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return EXECUTOR.submit(task);
    }

    /** A continuous recognition: while running it hands on each utterance, waiting for more when none is left. */
    public static final class Session {
        private volatile boolean running;
        private volatile Thread loop;
        private CompletableFuture<Void> finished = CompletableFuture.completedFuture(null);

        public synchronized Future<Void> start(Consumer<String[]> onUtterance) {
            if (!running) {
                running = true;
                CompletableFuture<Void> done = new CompletableFuture<>();
                finished = done;
                EXECUTOR.execute(() -> {
                    loop = Thread.currentThread();
                    try {
                        while (running) {
                            String[] utterance = poll();
                            if (utterance == null) {
                                Thread.sleep(50);
                            } else {
                                onUtterance.accept(utterance);
                            }
                        }
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                    } finally {
                        loop = null;
                        done.complete(null);
                    }
                });
            }
            return CompletableFuture.completedFuture(null);
        }

        /** Stops taking utterances; the future completes when the one being handed on is done. */
        public synchronized Future<Void> stop() {
            running = false;
            return Thread.currentThread() == loop ? CompletableFuture.completedFuture(null) : finished;
        }
    }
}
