/*
 * Checks that the index lists only running auctions by seeding one that ends three days ahead and
 * one that ended three days ago. It also expects the placeholder image for auctions without a
 * preview and the site logo.
 */
package aukce;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.htmlunit.html.HtmlImage;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class SeznamAukciTest extends Prohlizec {

    @Test
    public void seznamUkazujeJenBeziciAukceSNahledem() throws Exception {
        int bezici = novaAukce("Běžící", 3);
        // A negative day count puts the end in the past, so this auction must be missing from the
        // list.
        novaAukce("Skončená", -3);
        HtmlPage p = stranka("index.xhtml");
        String text = p.asNormalizedText();
        assertTrue(text.contains("Běžící" + bezici));
        assertFalse(text.contains("Skončená"));
        List<HtmlImage> obrazky = p.getByXPath("//img[contains(@src, 'neniObr')]");
        assertFalse(obrazky.isEmpty());
        assertTrue(p.getByXPath("//img[contains(@src, 'logaStranky')]").size() > 0);
    }
}
