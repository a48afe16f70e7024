/*
 * Turns receipt XML into ReceiptInfos with the Simple XML Persister after two preprocessing
 * passes: first a newline after every closing tag, then escaping of ampersands in text.
 */
package de.raldetec.domain

import androidx.annotation.Keep
import de.raldetec.data.receipts.ReceiptInfos
import org.simpleframework.xml.core.Persister
import java.util.regex.Matcher
import java.util.regex.Pattern

@Keep
object ReceiptParser {

    @JvmStatic
    fun preprocessXmlString(xml: String): String {
        val regexNew = "</.[^>]*>"
        val pattern: Pattern = Pattern.compile(regexNew)
        val matcher: Matcher = pattern.matcher(xml)
        val sb = StringBuffer(xml.length)
        while (matcher.find()) {
            val haystack: String = matcher.group()
            // Appends a newline to the matched closing tag, so "</a><b>" becomes "</a>", a line
            // break, then "<b>".
            val replace = haystack.replace(haystack, "$haystack\n")
            matcher.appendReplacement(sb, replace)
        }
        matcher.appendTail(sb)
        return escapeAmpersand(sb.toString())
    }

    fun xmlToReceiptInfos(xml: String): ReceiptInfos {
        val serializer = Persister()
        // A non-strict read, so XML content that ReceiptInfos does not map is ignored instead of
        // failing.
        return serializer.read(ReceiptInfos::class.java, preprocessXmlString(xml), false)
    }

    private fun escapeAmpersand(xmlString: String): String {
        // Escapes & only in text between a > and the next <, so "<n>A & B</n>" becomes "<n>A &amp;
        // B</n>".
        val regexNew = "(?<=>)[^<]*&[^>]*(?=<)"
        val pattern = Pattern.compile(regexNew)
        val matcher = pattern.matcher(xmlString)
        val sb = StringBuffer(xmlString.length)
        while (matcher.find()) {
            var haystack = matcher.group()
            haystack = haystack.replace("&", "&amp;")
            // quoteReplacement keeps any $ or backslash in the matched text literal.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(haystack))
        }
        matcher.appendTail(sb)
        return sb.toString()
    }
}
