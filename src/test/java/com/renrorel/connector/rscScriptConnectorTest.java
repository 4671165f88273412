/*
 * Runs rscScriptConnector end to end with the JavaScript engine and example/people.js. Before each
 * test, arm sets the configuration and an inline script that builds an Entry whose id comes from
 * config.seed and puts it, so the tests expect one entry {id=ann}. The tests then check finding,
 * modifying, deleting, listing order and the message of a failed delete.
 */
package com.renrorel.connector;

import static org.junit.Assert.*;

import com.renrorel.entry.Entry;
import com.renrorel.rscSearchCriteria;
import java.util.Properties;
import org.junit.Before;
import org.junit.Test;

public class rscScriptConnectorTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own connector and
     * its own seeded state.
     */
    private final rscScriptConnector connector = new rscScriptConnector();
    private final Properties config = connector.getConfiguration();

    private static Entry person( String id ) {
        Entry entry = new Entry();
        entry.put( "id", id );
        return entry;
    }

    private static rscSearchCriteria search( String id ) {
        rscSearchCriteria criteria = new rscSearchCriteria();
        criteria.put( "id", id );
        return criteria;
    }

    @Before
    public void arm() throws Exception {
        config.setProperty( "scriptEngine", "javascript" );
        config.setProperty( "includeFiles", "example/people.js" );
        config.setProperty( "seed", "ann" );
        config.setProperty( "script",
                "var seed = new com.renrorel.entry.Entry(); seed.id = config.seed; connector.putEntry( seed );" );
        connector.initialize( null );
    }

    @Test
    public void initializeThenFindEntry() throws Exception {
        assertEquals( person( "ann" ), connector.findEntry( search( "ann" ) ) );
        // An id that was never put yields null, not an exception.
        assertNull( connector.findEntry( search( "zed" ) ) );
    }

    @Test
    public void modEntryAndDeleteEntry() throws Exception {
        Entry change = person( "ann" );
        change.put( "mail", "ann@example.com" );
        connector.modEntry( change, search( "ann" ) );
        // findEntry must return the whole replacement, mail included, not just the id.
        assertEquals( change, connector.findEntry( search( "ann" ) ) );

        connector.deleteEntry( person( "ann" ), search( "ann" ) );
        assertNull( connector.findEntry( search( "ann" ) ) );
    }

    @Test
    public void putEntryThenSelectEntriesAndGetNextEntryUntilNull() throws Exception {
        connector.putEntry( person( "bob" ) );
        connector.selectEntries();
        // first is read before bob is asserted, so the expected order is ann (seeded) then bob
        // (put here), and then null once the selection is used up.
        Entry first = connector.getNextEntry();
        assertEquals( person( "bob" ), connector.getNextEntry() );
        assertEquals( person( "ann" ), first );
        assertNull( connector.getNextEntry() );
    }

    @Test
    public void aFailureThrowsTheScriptsMessage() throws Exception {
        // Deleting an id that was never put must throw, with a message that names the operation
        // and the criteria map as HashMap.toString prints it.
        Exception e = assertThrows( Exception.class,
                () -> connector.deleteEntry( person( "zed" ), search( "zed" ) ) );
        assertEquals( "deleteEntry: no entry matches {id=zed}", e.getMessage() );
    }
}
