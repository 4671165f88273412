// An example connector script: keeps its entries in memory, keyed by their id.
var people = new java.util.LinkedHashMap(), next;

function selectEntries() {
    next = people.values().iterator();
    exit( 1 );
}

function getNextEntry() {
    if (!next.hasNext())
        return exit( 0 );
    entry.putAll( next.next() );
    exit( 1 );
}

function findEntry() {
    if (!people.containsKey( search.id ))
        return exit( 0 );
    entry.putAll( people.get( search.id ) );
    exit( 1 );
}

function putEntry() {
    people.put( entry.id, entry );
    exit( 1 );
}

function modEntry() {
    if (!people.containsKey( search.id ))
        return exit( 2, "no entry matches " + search );
    people.get( search.id ).putAll( entry );
    exit( 1 );
}

function deleteEntry() {
    if (people.remove( search.id ) == null)
        return exit( 2, "no entry matches " + search );
    exit( 1 );
}
