package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.util.SparseIntArray;

import androidx.fragment.app.s_2;
import androidx.room.t_2;

import buffer.Buffer;
import buffer.SelectOptions;

import builders.UrlBuilder;

import cache.CacheWriter;

import checks.NullChecks;

import clock.Clock;

import collections.CollectionUtils;

import diskcache.DiskCache;

import hosts.HostNames;

import http.HttpUrl;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.TreeMap;

import keys.CacheKey;

import lifecycle.LifecycleCallback;

import listeners.ResultListener;

import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.ModelUrl;
import loader.MultiModelLoaderFactory;
import loader.WrappedModelLoader;

import media.RetrieverInitializer;

import org.json.JSONObject;

import reflect.ObjectConstructor;

import sessions.SessionConfig;

import settings.FeatureFlags;
import settings.Settings;
import settings.SettingsJsonParser;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import sqlite.OpenHelperFactory;

import sqlitehelper.FrameworkOpenHelper;

import strings.StringConcat;

import text.Charsets;
import text.StringUtils;

import util.HttpUtil;

/**
 * Implements several unrelated callback and factory interfaces. type is fixed at construction and
 * selects what createCollection returns.
 */
public class HttpUrls implements LifecycleCallback, OpenHelperFactory, ObjectConstructor, Clock, ResultListener, SettingsJsonParser, RetrieverInitializer, DiskCache, ModelLoaderFactory {
    public static HttpUrls instance;

    public final int type;

    public HttpUrls(int type) {
        this.type = type;
    }

    /**
     * The returned settings expire one hour (3600000 ms) after the call.
     */
    public static Settings defaultSettings(HttpUrls httpUrls) {
        return new Settings(System.currentTimeMillis() + 3600000, new SessionConfig(8), new FeatureFlags(true, false, false), 10.0d, 1.2d, 60);
    }

    /**
     * Parses an absolute http or https URL, matching the scheme case-insensitively. Throws
     * IllegalArgumentException when there is no scheme, a different scheme, an invalid port or an
     * invalid host.
     */
    public static HttpUrl parseHttpUrl(String str) {
        NullChecks.checkParameter(str, "<this>");
        UrlBuilder builder = new UrlBuilder(1);
        SelectOptions encoding = HttpUtil.BYTE_ORDER_MARKS;
        // skip leading whitespace
        int start = str.length();
        // Only tab, LF, FF, CR and space are trimmed.
        for (int i = 0; i < start; i++) {
            char current = str.charAt(i);
            if (current != '\t' && current != '\n' && current != '\f' && current != '\r' && current != ' ') {
                start = i;
                break;
            }
        }
        // skip trailing whitespace
        int last = str.length() - 1;
        int end;
        // An empty or all-whitespace input leaves start at the input length, so end equals start
        // and the empty range later fails the scheme check.
        trimEnd: {
            if (start <= last) {
                while (true) {
                    char current = str.charAt(last);
                    if (current == '\t' || current == '\n' || current == '\f' || current == '\r' || current == ' ') {
                        if (last != start) {
                            last--;
                            continue;
                        }
                        break;
                    }
                    end = last + 1;
                    break trimEnd;
                }
            }
            end = start;
        }
        // position of the ':' that ends the scheme, or -1
        int schemeEnd;
        findScheme: {
            // A scheme needs at least two characters: an ASCII letter, then letters, digits, '+',
            // '-' or '.', ending at ':'. Any other character before the ':' means no scheme, and
            // schemeEnd ends as -1.
            if (end - start >= 2) {
                char first = str.charAt(start);
                if (NullChecks.compare(first, 97) >= 0 && NullChecks.compare(first, 122) <= 0
                        || NullChecks.compare(first, 65) >= 0 && NullChecks.compare(first, 90) <= 0) {
                    schemeEnd = start + 1;
                    while (schemeEnd < end) {
                        char current = str.charAt(schemeEnd);
                        if ('a' <= current && current < '{' || 'A' <= current && current < '['
                                || '0' <= current && current < ':' || current == '+' || current == '-' || current == '.') {
                            schemeEnd++;
                            continue;
                        }
                        if (current == ':') {
                            break findScheme;
                        }
                        break;
                    }
                }
            }
            schemeEnd = -1;
        }
        int previewLength = 6;
        if (schemeEnd != -1) {
            if (StringUtils.regionStartsWith(str, start, "https:", true)) {
                builder.scheme = "https";
                start += 6;
            } else {
                if (!StringUtils.regionStartsWith(str, start, "http:", true)) {
                    String substring = str.substring(0, schemeEnd);
                    NullChecks.checkExpression(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + substring + "'");
                }
                builder.scheme = "http";
                start += 5;
            }
            int slashCount = 0;
            // Any run of '/' and '\\' after the scheme is skipped, so "http:host", "http:/host"
            // and "http:\\\\host" parse alike.
            for (int slashPos = start; slashPos < end; slashPos++) {
                char current = str.charAt(slashPos);
                if (current != '\\' && current != '/') {
                    break;
                }
                slashCount++;
            }
            ArrayList segments = (ArrayList) builder.pathSegments;
            int pos = start + slashCount;
            boolean hasPassword = false;
            boolean hasUsername = false;
            int componentEnd;
            // read the user info up to the host
            while (true) {
                componentEnd = HttpUtil.delimiterOffset(pos, end, str, "@/\\?#");
                int delimiter;
                if (componentEnd != end) {
                    delimiter = str.charAt(componentEnd);
                } else {
                    delimiter = -1;
                }
                // The authority ends at '#', '/', '\\', '?' or the end of input. Only '@' means
                // the text read so far was user info.
                if (delimiter == -1 || delimiter == 35 || delimiter == 47 || delimiter == 92 || delimiter == 63) {
                    break;
                }
                if (delimiter != 64) {
                    continue;
                }
                // Only the first colon splits the username from the password. Before a password is
                // seen, each further '@' joins username parts as "%40". After that, the same
                // happens to the password.
                if (!hasPassword) {
                    int colon = HttpUtil.charOffset(str, ':', pos, componentEnd);
                    // alreadyEncoded is true here, so existing %XX escapes in the user info are
                    // kept and not escaped a second time.
                    String username = canonicalize(true, false, str, false, pos, colon, 240, " \"':;<=>@[]^`{}|/\\?#");
                    if (hasUsername) {
                        username = ((String) builder.username) + "%40" + username;
                    }
                    builder.username = username;
                    if (colon != componentEnd) {
                        builder.password = canonicalize(true, false, str, false, colon + 1, componentEnd, 240, " \"':;<=>@[]^`{}|/\\?#");
                        hasPassword = true;
                    }
                    hasUsername = true;
                } else {
                    builder.password = (String) builder.password + "%40" + canonicalize(true, false, str, false, pos, componentEnd, 240, " \"':;<=>@[]^`{}|/\\?#");
                }
                pos = componentEnd + 1;
            }
            // find the port colon, skipping bracketed IPv6 hosts
            int portColon = pos;
            while (true) {
                if (portColon >= componentEnd) {
                    portColon = componentEnd;
                    break;
                }
                char current = str.charAt(portColon);
                // Colons inside a bracketed IPv6 literal are not port separators, so the scan
                // jumps to the closing ']'. An unclosed '[' runs to the end of the authority.
                if (current == '[') {
                    while (++portColon < componentEnd && str.charAt(portColon) != ']') {}
                } else if (current == ':') {
                    break;
                }
                portColon++;
            }
            int portStart = portColon + 1;
            // A port is parsed only when at least one character follows the colon. "host:" and
            // plain "host" both get the scheme's default port.
            if (portStart < componentEnd) {
                builder.host = HostNames.toCanonicalHost(percentDecode(str, pos, portColon, false, 4));
                int portTextStart = portStart;
                int port;
                try {
                    port = Integer.parseInt(canonicalize(false, false, str, false, portStart, componentEnd, 248, ""));
                    // Valid ports are 1 to 65535. A value of 0 or 65536, non-digits, and numbers
                    // too large for an int all end as -1 and are rejected below.
                    if (1 > port || port >= 65536) {
                        port = -1;
                    }
                } catch (NumberFormatException e) {
                    port = -1;
                }
                builder.port = port;
                if (port == -1) {
                    String portText = str.substring(portTextStart, componentEnd);
                    NullChecks.checkExpression(portText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    throw new IllegalArgumentException(("Invalid URL port: \"" + portText + "\"").toString());
                }
            } else {
                builder.host = HostNames.toCanonicalHost(percentDecode(str, pos, portColon, false, 4));
                String scheme = (String) builder.scheme;
                NullChecks.checkNotNull(scheme);
                builder.port = scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1;
            }
            // A null from toCanonicalHost means the host text was not accepted.
            if ((String) builder.host == null) {
                String hostText = str.substring(pos, portColon);
                NullChecks.checkExpression(hostText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                throw new IllegalArgumentException(("Invalid URL host: \"" + hostText + "\"").toString());
            }
            int pathPos = componentEnd;
            int pathEnd = HttpUtil.delimiterOffset(pathPos, end, str, "?#");
            // A path without a leading slash replaces the last segment. A leading slash or
            // backslash restarts from a single empty segment. Either way, set(size - 1) needs the
            // list to hold at least one entry.
            if (pathPos != pathEnd) {
                char first = str.charAt(pathPos);
                if (first != '/' && first != '\\') {
                    segments.set(segments.size() - 1, "");
                } else {
                    segments.clear();
                    segments.add("");
                    pathPos++;
                }
                while (pathPos < pathEnd) {
                    int segmentEnd = HttpUtil.delimiterOffset(pathPos, pathEnd, str, "/\\");
                    boolean hasSlash = segmentEnd < pathEnd;
                    String segment = canonicalize(true, false, str, false, pathPos, segmentEnd, 240, " \"<>^`{}|/\\?#");
                    // "." is skipped entirely in any of its escaped or cased forms.
                    if (!segment.equals(".") && !segment.equalsIgnoreCase("%2e")) {
                        if (!segment.equals("..") && !segment.equalsIgnoreCase("%2e.") && !segment.equalsIgnoreCase(".%2e") && !segment.equalsIgnoreCase("%2e%2e")) {
                            if (((CharSequence) s_2.l(segments, 1)).length() == 0) {
                                segments.set(segments.size() - 1, segment);
                            } else {
                                segments.add(segment);
                            }
                            if (hasSlash) {
                                segments.add("");
                            }
                        } else if (((String) segments.remove(segments.size() - 1)).length() == 0 && !segments.isEmpty()) {
                            segments.set(segments.size() - 1, "");
                        } else {
                            segments.add("");
                        }
                    }
                    // The separator is stepped over only if one was found. Otherwise the segment
                    // ran to pathEnd and the loop ends.
                    if (hasSlash) {
                        pathPos = segmentEnd + 1;
                    } else {
                        pathPos = segmentEnd;
                    }
                }
            }
            if (pathEnd < end && str.charAt(pathEnd) == '?') {
                int queryEnd = HttpUtil.charOffset(str, '#', pathEnd, end);
                // The query stops at the first '#'. Here '+' is kept literally, and it turns into
                // a space only when decoded below.
                builder.queryNamesAndValues = parseQuery(canonicalize(true, true, str, false, pathEnd + 1, queryEnd, 208, " \"'<>#"));
                pathEnd = queryEnd;
            }
            if (pathEnd < end && str.charAt(pathEnd) == '#') {
                builder.fragment = canonicalize(true, false, str, true, pathEnd + 1, end, 176, "");
            }
            String scheme = (String) builder.scheme;
            if (scheme == null) {
                throw new IllegalStateException("scheme == null");
            }
            String username = percentDecode((String) builder.username, 0, 0, false, 7);
            String password = percentDecode((String) builder.password, 0, 0, false, 7);
            String host = (String) builder.host;
            if (host == null) {
                throw new IllegalStateException("host == null");
            }
            int port = builder.effectivePort();
            int segmentCapacity = CollectionUtils.sizeOrDefault(segments);
            ArrayList decodedSegments = new ArrayList<>(segmentCapacity);
            for (String segment : (ArrayList<String>) segments) {
                decodedSegments.add(percentDecode(segment, 0, 0, false, 7));
            }
            Iterable query = (ArrayList) builder.queryNamesAndValues;
            ArrayList decodedQuery;
            if (query != null) {
                int queryCapacity = CollectionUtils.sizeOrDefault(query);
                decodedQuery = new ArrayList<>(queryCapacity);
                for (String item : (Iterable<String>) query) {
                    // Query items are decoded with plusAsSpace, so "a+b" becomes "a b". The null
                    // value of a name without '=' stays null.
                    decodedQuery.add(item != null ? percentDecode(item, 0, 0, true, 3) : null);
                }
            } else {
                decodedQuery = null;
            }
            String fragment = (String) builder.fragment;
            String decodedFragment = fragment != null ? percentDecode(fragment, 0, 0, false, 7) : null;
            // url keeps the encoded form built by the builder, while the other fields carry
            // decoded text.
            String url = builder.toString();
            return new HttpUrl(scheme, username, password, host, port, decodedSegments, decodedQuery, decodedFragment, url);
        }
        if (str.length() > 6) {
            StringBuilder preview = new StringBuilder();
            int length = str.length();
            String prefix = str.substring(0, 6 > length ? length : previewLength);
            NullChecks.checkExpression(prefix, "substring(...)");
            str = preview.append(prefix).append("...").toString();
        }
        throw new IllegalArgumentException(StringConcat.concat("Expected URL scheme 'http' or 'https' but no scheme was found for ", str));
    }

    // bits of defaults select the default value of start, end and plusAsSpace
    public static String percentDecode(String input, int start, int end, boolean plusAsSpace, int defaults) {
        if ((defaults & 1) != 0) {
            start = 0;
        }
        if ((defaults & 2) != 0) {
            end = input.length();
        }
        if ((defaults & 4) != 0) {
            plusAsSpace = false;
        }
        NullChecks.checkParameter(input, "<this>");
        int pos = start;
        String result;
        // Fast path: with no '%', and no '+' when plusAsSpace is set, the plain substring is
        // returned without a buffer.
        while (pos < end) {
            char current = input.charAt(pos);
            if (current != '%' && (current != '+' || !plusAsSpace)) {
                pos++;
                continue;
            }
            Buffer out = new Buffer();
            out.writeUtf8(start, pos, input);
            while (pos < end) {
                int codePoint = input.codePointAt(pos);
                int hexEnd;
                // A '%' is decoded only when two more characters fit before end and both are hex
                // digits. Otherwise it is copied as is, so "%4" and "%zz" come through unchanged.
                if (codePoint == 37 && (hexEnd = pos + 2) < end) {
                    int high = HttpUtil.parseHexDigit(input.charAt(pos + 1));
                    int low = HttpUtil.parseHexDigit(input.charAt(hexEnd));
                    if (high != -1 && low != -1) {
                        // Two hex digits form one byte, e.g. "%7E" gives 7 * 16 + 14 = 126. Bytes
                        // are collected and read back as UTF-8, so "%C3%A9" yields a single
                        // character.
                        out.writeByte((high << 4) + low);
                        pos = Character.charCount(codePoint) + hexEnd;
                        continue;
                    }
                } else if (codePoint == 43 && plusAsSpace) {
                    out.writeByte(32);
                    pos++;
                    continue;
                }
                out.writeCodePoint(codePoint);
                pos += Character.charCount(codePoint);
            }
            result = out.readString(out.size, Charsets.UTF_8);
            return result;
        }
        result = input.substring(start, end);
        NullChecks.checkExpression(result, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return result;
    }

    // splits a query into alternating names and values; a missing value is null
    public static ArrayList parseQuery(String query) {
        ArrayList result = new ArrayList();
        int pos = 0;
        // The loop runs at least once, and once more after a trailing '&'. So "" gives "", null,
        // and "a=1&" ends with "", null.
        do {
            int ampersand = StringUtils.indexOf(query, '&', pos, false, 4);
            if (ampersand == -1) {
                ampersand = query.length();
            }
            int equalsSign = StringUtils.indexOf(query, '=', pos, false, 4);
            // An '=' beyond the next '&' belongs to the next pair, so "a&b=1" gives "a", null,
            // "b", "1".
            if (equalsSign == -1 || equalsSign > ampersand) {
                String name = query.substring(pos, ampersand);
                NullChecks.checkExpression(name, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                result.add(name);
                result.add(null);
            } else {
                String name = query.substring(pos, equalsSign);
                NullChecks.checkExpression(name, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                result.add(name);
                String value = query.substring(equalsSign + 1, ampersand);
                NullChecks.checkExpression(value, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                result.add(value);
            }
            pos = ampersand + 1;
        } while (pos <= query.length());
        return result;
    }

    @Override
    public File getCacheDir(CacheKey key) {
        return null;
    }

    @Override
    public Object createCollection() {
        // Type 11 gives an ArrayDeque. Every other type gives a TreeMap.
        switch (this.type) {
            case 11:
                return new ArrayDeque<>();
            default:
                return new TreeMap<>();
        }
    }

    public void onActivityCreated(Activity activity) {
    }

    @Override
    public ModelLoader createFactory(MultiModelLoaderFactory factory) {
        return new WrappedModelLoader(factory.build(ModelUrl.class, InputStream.class), 1);
    }

    // bits of defaults select the default value of start, end, alreadyEncoded, plusAsSpace and allowUnicode
    public static String canonicalize(boolean alreadyEncoded, boolean plusAsSpace, String input, boolean allowUnicode, int start, int end, int defaults, String encodeSet) {
        if ((defaults & 1) != 0) {
            start = 0;
        }
        if ((defaults & 2) != 0) {
            end = input.length();
        }
        if ((defaults & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((defaults & 32) != 0) {
            plusAsSpace = false;
        }
        if ((defaults & 64) != 0) {
            allowUnicode = false;
        }
        NullChecks.checkParameter(input, "<this>");
        int pos = start;
        String result;
        // Fast path: when no code point needs changing, the substring is returned as is. A code
        // point needs work if it is a control character, DEL, non-ASCII without allowUnicode, in
        // encodeSet, a '%' when not alreadyEncoded, or a '+' under plusAsSpace.
        while (pos < end) {
            int codePoint = input.codePointAt(pos);
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || allowUnicode) && !StringUtils.containsChar(encodeSet, (char) codePoint)
                    && (codePoint != 37 || alreadyEncoded) && (codePoint != 43 || !plusAsSpace)) {
                pos += Character.charCount(codePoint);
                continue;
            }
            Buffer out = new Buffer();
            out.writeUtf8(start, pos, input);
            Buffer utf8 = null;
            int current;
            for (; pos < end; pos += Character.charCount(current)) {
                current = input.codePointAt(pos);
                // With alreadyEncoded set, tab, LF, FF and CR are dropped silently rather than
                // escaped.
                if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                    // Under plusAsSpace, a literal '+' stays "+" if the input is already encoded.
                    // Otherwise it becomes "%2B", so it is not later read back as a space.
                    if (current == 43 && plusAsSpace) {
                        String plus;
                        if (alreadyEncoded) {
                            plus = "+";
                        } else {
                            plus = "%2B";
                        }
                        out.writeUtf8(0, plus.length(), plus);
                    } else {
                        if (current < 32 || current == 127 || current >= 128 && !allowUnicode
                                || StringUtils.containsChar(encodeSet, (char) current) || current == 37 && !alreadyEncoded) {
                            if (utf8 == null) {
                                utf8 = new Buffer();
                            }
                            // Each character to escape is first written as UTF-8, and then every
                            // byte becomes "%" plus two hex digits, so a space becomes "%20". The
                            // scratch buffer is created once and drained after each character.
                            utf8.writeCodePoint(current);
                            while (utf8.size != 0L) {
                                byte value = utf8.readByte();
                                out.writeByte(37);
                                char[] hexDigits = HttpUrl.HEX_DIGITS;
                                // Masking with 0xff undoes the sign extension of the byte. 0xC3 is
                                // read as -61, and (-61 & 0xff) >> 4 = 12 picks the high digit.
                                out.writeByte(hexDigits[(value & 0xff) >> 4 & 0xf]);
                                out.writeByte(hexDigits[value & 0xf]);
                            }
                            continue;
                        }
                        out.writeCodePoint(current);
                    }
                }
            }
            result = out.readString(out.size, Charsets.UTF_8);
            return result;
        }
        result = input.substring(start, end);
        NullChecks.checkExpression(result, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return result;
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for the signatures field to be
        // filled.
        Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
        return signatures;
    }

    @Override
    public Settings fromJson(HttpUrls httpUrls, JSONObject json) {
        return defaultSettings(httpUrls);
    }

    @Override
    public OpenHelper create(OpenHelperConfig config) {
        String name = config.name;
        t_2 callback = config.callback;
        Context context = config.context;
        boolean useNoBackupDirectory = config.useNoBackupDirectory;
        boolean allowDataLossOnRecovery = config.allowDataLossOnRecovery;
        return new FrameworkOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery);
    }

    @Override
    public void onMessage(int code, Serializable payload) {
    }

    @Override
    public long now() {
        // This is wall-clock time in milliseconds, so it can jump when the device clock is
        // changed.
        return System.currentTimeMillis();
    }

    public SparseIntArray[] getSparseArrays() {
        return null;
    }

    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object source) {
        // source must be an AssetFileDescriptor, or the cast throws ClassCastException. Offset and
        // length limit reading to the asset's region of the file.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    public SparseIntArray[] getSparseArraysFor(Activity activity) {
        return null;
    }

    public SparseIntArray[] getSparseArrayList() {
        return null;
    }

    @Override
    public void onActivityDestroyed() {
    }

    @Override
    public void onEvent(CacheKey key, CacheWriter writer) {
    }
}
