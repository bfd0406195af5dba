/*
 * Checks that XMLDecoder.decode returns the root element of well-formed XML, returns null for
 * malformed input, and leaves external entities unexpanded.
 */
package com.sohu.open.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class XMLDecoderTest {

    @Test
    public void decodesRootAndRejectsMalformed() {
        assertEquals("Lin", XMLDecoder.decode("<user><nick>Lin</nick></user>").getChildText("nick"));
        assertNull(XMLDecoder.decode("<user><nick>"));
    }

    @Test
    public void doesNotLoadExternalEntities() throws Exception {
        File secret = File.createTempFile("secret", ".txt");
        secret.deleteOnExit();
        Files.write(secret.toPath(), "secret".getBytes("UTF-8"));
        // The DOCTYPE binds entity x to the temp file. Expecting "ab" instead of "asecretb" means
        // the reference must expand to nothing.
        String xml = "<!DOCTYPE r [<!ENTITY x SYSTEM \"" + secret.toURI() + "\">]><r>a&x;b</r>";
        assertEquals("ab", XMLDecoder.decode(xml).getText());
    }
}
