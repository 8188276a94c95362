package ixveza.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.Test;

class OpenapiTest {
    static IFn fn(String name) {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.server.api.openapi"));
        return Clojure.var("ixveza.server.api.openapi", name);
    }

    static Object value(String name) {
        // Constants are plain vars, so their value is dereferenced instead of invoked.
        return ((clojure.lang.IDeref) fn(name)).deref();
    }

    @Test
    void badgesGiveTheStableBadgeMarkdownWithEscapedText() {
        Object stable = value("status-stable-badge");
        assertEquals(stable, fn("badge").invoke("status", "stable", "green"));
        // Each description part is joined after the badge with a blank line.
        assertEquals(stable + "\n\nLists topics.\n\nPaged.", fn("stable-api-description").invoke("Lists topics.", "Paged."));
        assertEquals("![TOPIC_EDIT](https://img.shields.io/badge/rbac-TOPIC__EDIT-blue)", fn("rbac-badge").invoke("TOPIC_EDIT"));
        // Badge text doubles "-" and "_" and percent-encodes space, "/" and "%". For example,
        // TOPIC_EDIT becomes TOPIC__EDIT.
        assertEquals("a--b__c%20d%2Fe%25", fn("escape-badge-text").invoke("a-b_c d/e%"));
        assertEquals(Clojure.read("{:summary \"s\" :description \"" + stable + "\\n\\nd\"}"),
                fn("stable-api-info").invoke(Clojure.read("{:summary \"s\"}"), "d"));
    }
}
