// Stand-in server: small XML helpers. Reads request envelopes with the JDK's DOM parser and
// builds response elements as text (X), so the handlers stay short.
package standin;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class Xml {
    private Xml() {}

    /** Parses a document with namespaces on; returns its root element. */
    static Element parse(byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
    }

    static String local(Node n) {
        return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    }

    /** Direct child elements. */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        if (e == null) return out;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) out.add((Element) n);
        }
        return out;
    }

    static Element child(Element e, String name) {
        for (Element c : children(e)) if (local(c).equals(name)) return c;
        return null;
    }

    /** All descendant elements with this local name, in document order. */
    static List<Element> all(Element e, String name) {
        List<Element> out = new ArrayList<>();
        if (e == null) return out;
        for (Element c : children(e)) {
            if (local(c).equals(name)) out.add(c);
            out.addAll(all(c, name));
        }
        return out;
    }

    static Element find(Element e, String name) {
        List<Element> l = all(e, name);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Text of the first descendant with this name, trimmed; null when absent or empty. */
    static String text(Element e, String name) {
        Element f = find(e, name);
        if (f == null) return null;
        String t = f.getTextContent().trim();
        return t.isEmpty() ? null : t;
    }

    static Integer integer(Element e, String name, Integer def) {
        String t = text(e, name);
        if (t == null) return def;
        try {
            return Integer.valueOf(t);
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static List<String> texts(Element e, String name) {
        List<String> out = new ArrayList<>();
        for (Element c : all(e, name)) out.add(c.getTextContent().trim());
        return out;
    }

    /** Serialises an element (and its subtree) back to text with plain names, no prefixes. */
    static X copy(Element e) {
        X x = new X(local(e));
        boolean hasElement = false;
        for (Element c : children(e)) {
            x.add(copy(c));
            hasElement = true;
        }
        if (!hasElement) x.text(e.getTextContent().trim());
        return x;
    }

    static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    /** An element under construction: name, attributes, text or child elements. */
    static final class X {
        final String name;
        private final StringBuilder attrs = new StringBuilder();
        private final StringBuilder body = new StringBuilder();

        X(String name) {
            this.name = name;
        }

        X attr(String k, Object v) {
            if (v != null) attrs.append(' ').append(k).append("=\"").append(esc(String.valueOf(v))).append('"');
            return this;
        }

        X text(Object v) {
            if (v != null) body.append(esc(String.valueOf(v)));
            return this;
        }

        /** Adds a child element with a text value; a null value adds nothing. */
        X add(String child, Object value) {
            if (value != null) body.append('<').append(child).append('>').append(esc(String.valueOf(value))).append("</").append(child).append('>');
            return this;
        }

        X add(X child) {
            if (child != null) body.append(child);
            return this;
        }

        X addAll(List<X> list) {
            for (X c : list) add(c);
            return this;
        }

        @Override
        public String toString() {
            if (body.length() == 0) return "<" + name + attrs + "/>";
            return "<" + name + attrs + ">" + body + "</" + name + ">";
        }
    }
}
