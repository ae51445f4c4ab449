/*
 * Stateless EJB for Videa entities that adds a query for all videos attached to one Drazenavec.
 */
package alneNix;

import entities.Drazenavec;
import entities.Videa;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class VideaFacade extends AbstractFacade<Videa>
{

    @PersistenceContext(unitName = "DiplomkaPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager()
    {
        return em;
    }

    /**
     * @param aukce aukce, kterou ma uzivatel zobrazenou
     * @return videa k dane aukci kterou ma uzivatel jako zobrazenou
     */
    public List<Videa> zobrazVideaKAukci(Drazenavec aukce)
    {
        // The query takes the Drazenavec entity itself as the parameter, not its ID; an auction
        // without videos gives an empty list.
        return em.createNamedQuery("Videa.findByIdAukce").setParameter("idaukce", aukce).getResultList();
    }

    public VideaFacade()
    {
        super(Videa.class);
    }
}
