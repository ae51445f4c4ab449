/*
 * Stateless EJB for Kategorie entities that adds a lookup by category name, which throws from
 * getSingleResult when nothing matches, and one by position in the full category list.
 */
package alneNix;

import entities.Kategorie;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class KategorieFacade extends AbstractFacade<Kategorie>
{

    @PersistenceContext(unitName = "DiplomkaPU")
    private EntityManager em;

    public Kategorie najdiKategorii(String nazev)
    {
        return (Kategorie) em.createNamedQuery("Kategorie.findByNazevkategorie").setParameter("nazevkategorie", nazev).getSingleResult();
    }

    /**
     * vrati druhou kategorii ze seznamu vsech kategorii
     *
     * @return druha kategorie
     */
    public Kategorie najdiKategorii()
    {
        // Returns the element at index 1 of whatever order findAll yields; with fewer than two
        // categories get throws IndexOutOfBoundsException.
        List<Kategorie> ks = findAll();
        return ks.get(1); // druhá kategorie v seznamu
                
    }

    @Override
    protected EntityManager getEntityManager()
    {
        return em;
    }

    public KategorieFacade()
    {
        super(Kategorie.class);
    }
}
